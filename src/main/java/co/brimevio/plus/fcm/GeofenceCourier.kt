package co.brimevio.plus.fcm

import co.brimevio.plus.fcm.intent.PendingIntentHolder
import co.brimevio.plus.fcm.location.GeofenceClient

class GeofenceCourier(
        val geofenceClient: GeofenceClient,
        val pendingIntentHolder: PendingIntentHolder
)
