package co.brimevio.plus.fcm

import co.brimevio.plus.utils.ReportBuilder

class FcmStore(
        val fcmServiceManager: FcmServiceManager,
        val reportBuilder: ReportBuilder
)
