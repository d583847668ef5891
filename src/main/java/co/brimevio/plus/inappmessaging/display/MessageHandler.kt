package co.brimevio.plus.inappmessaging.display

import android.app.Activity
import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The in-app messages that wait: for their condition's event, or for an activity to show on.
 */
internal class MessageHandler {
    /**
     * Concurrent containers, so wait, add and cancel may touch these from different threads.
     */
    private val waiting = ConcurrentHashMap<String, Disposable>()
    private val pending = ConcurrentLinkedQueue<PiamMessage>()
    private var display: MessageDisplay? = null

    /**
     * Whether a message is on screen now.
     */
    val isDisplaying: Boolean get() = display?.isDismissed() == false

    /**
     * Keeps the subscription that waits for the message's event, so that a cancel can end it.
     */
    fun wait(id: String, condition: Disposable) {
        // A second wait for the same id disposes the earlier subscription, so only the newest one
        // remains.
        waiting.put(id, condition)?.dispose()
    }

    fun add(message: PiamMessage) {
        // Removed without dispose, so this call can come from inside that subscription's own
        // callback.
        waiting.remove(message.id)
        pending.add(message)
    }

    /**
     * Shows the next pending message on the activity.
     */
    fun show(activity: Activity) {
        // Shows one message per call. An empty queue returns at once and leaves the current
        // display as it is.
        val message = pending.poll() ?: return
        display = CardMessageDisplay(message).also { it.show(activity) }
    }

    fun cancel(id: String) {
        waiting.remove(id)?.dispose()
        // Removes every pending message with this id, duplicates included.
        pending.removeAll { it.id == id }
    }
}
