package co.brimevio.plus.fcm

class GeofenceManager(
        val fcmStore: FcmStore,
        val fcmCourierConfig: FcmCourierConfig
)
