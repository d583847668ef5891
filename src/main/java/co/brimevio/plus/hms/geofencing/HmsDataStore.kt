package co.brimevio.plus.hms.geofencing

import android.app.PendingIntent
import android.content.Context

/**
 * Holds a context and a PendingIntent, both fixed at construction.
 */
class HmsDataStore(val context: Context, val pendingIntent: PendingIntent)
