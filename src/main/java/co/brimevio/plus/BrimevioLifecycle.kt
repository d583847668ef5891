package co.brimevio.plus

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Follows the app's activities to tell when the app comes to the foreground.
 */
class BrimevioLifecycle(context: Context) : Application.ActivityLifecycleCallbacks {
    private val foregroundRelay = PublishRelay.create<Unit>()
    private var startedActivities = 0

    /**
     * Emits each time the first activity of the app starts.
     */
    val foreground: Observable<Unit> = foregroundRelay

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) foregroundRelay.accept(Unit)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
