package co.brimevio.plus.inappmessaging

import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import co.brimevio.plus.utils.log.DefaultLogger

/**
 * A click on the message itself; the display reports it to the server.
 */
class MessageClickEvent(val manager: PiamInteractionManager, val message: PiamMessage) : () -> Unit {
    override fun invoke() {
        // Only logs here; this class sends nothing to the server for the click.
        DefaultLogger.info("InAppMessaging", "In app message clicked", "Id" to message.id)
    }
}
