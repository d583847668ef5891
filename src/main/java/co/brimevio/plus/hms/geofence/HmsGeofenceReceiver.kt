package co.brimevio.plus.hms.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.brimevio.plus.utils.log.DefaultLogger

/**
 * Receives the geofence transitions that HMS broadcasts through the HMS component's PendingIntent.
 */
class HmsGeofenceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Only the action is logged; the transition itself is not read or handled here.
        DefaultLogger.debug("Geofence", "HMS geofence event received", "Action" to intent.action)
    }
}
