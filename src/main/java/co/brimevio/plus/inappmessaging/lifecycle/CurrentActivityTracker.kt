/*
 * Tracks which activity is in the foreground for in-app messaging. Lifecycle callbacks set or
 * clear currentActivity, and a resume also gives the message handler a chance to show a pending
 * message. The field is null whenever no activity is between resume and pause.
 */
package co.brimevio.plus.inappmessaging.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import co.brimevio.plus.inappmessaging.display.MessageHandler
import co.brimevio.plus.utils.log.DefaultLogger

internal class CurrentActivityTracker : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
    var messageHandler: MessageHandler? = null

    /**
     * Pause clears the field unconditionally, because only the resumed activity can be paused.
     */
    override fun onActivityPaused(activity: Activity) {
        DefaultLogger.debug("InAppMessaging", "Activity paused", "Name" to activity.localClassName)
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        DefaultLogger.debug("InAppMessaging", "Activity resumed", "Name" to activity.localClassName)
        currentActivity = activity
        // Shows only when a handler is set and not already displaying. With a null handler the
        // comparison is null == false, so nothing happens.
        if (messageHandler?.isDisplaying == false) messageHandler?.show(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        DefaultLogger.debug("InAppMessaging", "Activity stopped", "Name" to activity.localClassName)
        // The identity check keeps a newer activity in place. For example, if A pauses, B resumes,
        // and then A stops, currentActivity stays B.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityDestroyed(activity: Activity) {
        DefaultLogger.debug("InAppMessaging", "Activity destroyed", "Name" to activity.localClassName)
        // Same identity rule as onActivityStopped, so destroying an old activity never clears the
        // current one.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, savedState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        DefaultLogger.debug("InAppMessaging", "Activity started", "Name" to activity.localClassName)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        DefaultLogger.debug("InAppMessaging", "Activity created", "Name" to activity.localClassName)
    }
}
