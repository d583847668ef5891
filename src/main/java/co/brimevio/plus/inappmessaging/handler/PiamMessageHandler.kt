/*
 * Passes each incoming in-app message unchanged to the controller's handleMessage, and does no
 * checks of its own.
 */
package co.brimevio.plus.inappmessaging.handler

import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage

class PiamMessageHandler(private val dependencies: InAppDependencies) : (PiamMessage) -> Unit {

    override fun invoke(message: PiamMessage) {
        dependencies.piamController.handleMessage(message)
    }
}
