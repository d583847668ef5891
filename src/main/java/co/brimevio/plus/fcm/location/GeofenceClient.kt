package co.brimevio.plus.fcm.location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient

/**
 * Holds a context and the Play services location client, both fixed at construction.
 */
class GeofenceClient(
        val context: Context,
        val locationClient: FusedLocationProviderClient
)
