package co.brimevio.plus.fcm.intent

import android.app.PendingIntent
import android.content.Context

/**
 * Holds a context and a PendingIntent together; neither can be replaced after construction.
 */
class PendingIntentHolder(
        val context: Context,
        val pendingIntent: PendingIntent
)
