package co.brimevio.plus.fcm

import co.brimevio.plus.internal.DeviceInfo

class FcmCourier(
        val fcmServiceManager: FcmServiceManager,
        val fcmCourierConfig: FcmCourierConfig,
        val fcmStore: FcmStore,
        val fcmConfig: FcmConfig,
        val deviceInfo: DeviceInfo
)
