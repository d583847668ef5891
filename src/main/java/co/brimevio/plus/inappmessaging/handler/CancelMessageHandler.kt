/*
 * Handles a request to cancel an in-app message: it logs that the request arrived, then tells the
 * controller's message store to cancel the message with that id.
 */
package co.brimevio.plus.inappmessaging.handler

import co.brimevio.plus.inappmessaging.messages.downstream.CancelPiamMessage
import co.brimevio.plus.utils.log.DefaultLogger

class CancelMessageHandler(private val dependencies: InAppDependencies) : (CancelPiamMessage) -> Unit {

    override fun invoke(message: CancelPiamMessage) {
        DefaultLogger.info("InAppMessaging", "Cancel message received")
        with(dependencies.piamController) { messageStore.cancel(message.messageId) }
    }
}
