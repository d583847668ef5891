package co.brimevio.plus.inappmessaging

import co.brimevio.plus.inappmessaging.display.MessageHandler
import co.brimevio.plus.inappmessaging.lifecycle.CurrentActivityTracker
import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import co.brimevio.plus.utils.rx.subscribeLogged
import io.reactivex.Observable

/**
 * Shows each in-app message when its condition's event comes, on the activity in the foreground
 * or, when there is none, on the next one that resumes.
 */
class PiamController internal constructor(
        private val activityTracker: CurrentActivityTracker,
        private val events: Observable<String>
) {
    internal val messageStore = MessageHandler()

    /**
     * Set at construction so the tracker and the controller share one handler.
     */
    init {
        activityTracker.messageHandler = messageStore
    }

    fun handleMessage(message: PiamMessage) {
        val event = message.condition?.event
        if (event == null) {
            show(message)
        } else {
            // Only the first matching event counts. The handler keeps the subscription so that a
            // cancel can end it before the event comes.
            messageStore.wait(message.id, events.filter { it == event }.take(1)
                    .subscribeLogged("InAppMessaging") { show(message) })
        }
    }

    private fun show(message: PiamMessage) {
        messageStore.add(message)
        val activity = activityTracker.currentActivity
        // With no activity, or with a message already on screen, the message stays pending in the
        // handler.
        if (activity != null && !messageStore.isDisplaying) messageStore.show(activity)
    }
}
