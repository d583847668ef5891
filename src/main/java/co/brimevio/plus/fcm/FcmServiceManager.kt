package co.brimevio.plus.fcm

import android.content.Context

class FcmServiceManager(
        val context: Context,
        val fcmConfig: FcmConfig
)
