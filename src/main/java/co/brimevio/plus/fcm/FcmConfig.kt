package co.brimevio.plus.fcm

import co.brimevio.plus.AppManifest

class FcmConfig(
        val appManifest: AppManifest
)
