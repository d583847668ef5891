package co.brimevio.plus.inappmessaging

import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import co.brimevio.plus.inappmessaging.messages.upstream.InAppActionMessage
import co.brimevio.plus.messaging.PostOffice

/**
 * Reports to the server what happens to the in-app messages.
 */
class PiamInteractionManager(val postOffice: PostOffice) {
    fun onMessageShown(message: PiamMessage) {
        // Reported without a button index.
        postOffice.sendMessage(InAppActionMessage(message.id, InAppActionMessage.EventType.SHOWN))
    }

    fun onMessageDismissed(message: PiamMessage) {
        // Reported without a button index, like the shown event.
        postOffice.sendMessage(InAppActionMessage(message.id, InAppActionMessage.EventType.DISMISSED))
    }
}
