package co.brimevio.plus.fcm

class TokenManager(
        val geofenceManager: GeofenceManager,
        val fcmStore: FcmStore
)
