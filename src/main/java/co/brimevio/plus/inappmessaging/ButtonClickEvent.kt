package co.brimevio.plus.inappmessaging

import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import co.brimevio.plus.inappmessaging.messages.upstream.InAppActionMessage

/**
 * A click on one of the message's buttons, reported to the server with the button's index.
 */
class ButtonClickEvent(
        val manager: PiamInteractionManager,
        val message: PiamMessage,
        val index: Int
) : () -> Unit {
    override fun invoke() {
        // Sent through the post office like the other in-app events; index is the button's
        // position given at creation.
        manager.postOffice.sendMessage(
                InAppActionMessage(message.id, InAppActionMessage.EventType.BUTTON_CLICKED, index))
    }
}
