package co.brimevio.plus.fcm

class FcmSender(
        val fcmConfig: FcmConfig,
        val fcmServiceManager: FcmServiceManager,
        val fcmStore: FcmStore
)
