package co.brimevio.plus.utils

import android.content.Context

class BackgroundTracker(val context: Context) {
    /**
     * Whether the app is hidden now: it has no activity to launch it.
     */
    fun snapshot(): Boolean = context.packageManager.getLaunchIntentForPackage(context.packageName) == null
}
