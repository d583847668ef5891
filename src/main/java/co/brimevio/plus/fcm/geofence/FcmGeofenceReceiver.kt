package co.brimevio.plus.fcm.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.brimevio.plus.utils.log.DefaultLogger

/**
 * Receives the geofence transitions that Play services broadcasts through the FCM component's
 * PendingIntent.
 */
class FcmGeofenceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Only the action is logged; the transition itself is not read or handled here.
        DefaultLogger.debug("Geofence", "FCM geofence event received", "Action" to intent.action)
    }
}
