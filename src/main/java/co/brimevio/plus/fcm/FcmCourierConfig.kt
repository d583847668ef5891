package co.brimevio.plus.fcm

import co.brimevio.plus.internal.DeviceInfo
import co.brimevio.plus.messaging.PostOffice

class FcmCourierConfig(
        val postOffice: PostOffice,
        val deviceInfo: DeviceInfo,
        val fcmServiceManager: FcmServiceManager
)
