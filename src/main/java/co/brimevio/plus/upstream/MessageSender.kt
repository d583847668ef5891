package co.brimevio.plus.upstream

import android.content.Context
import co.brimevio.plus.AppManifest
import co.brimevio.plus.BrimevioSettings
import co.brimevio.plus.internal.DeviceInfo
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.utils.AppUsageTracker

class MessageSender(
        val appUsageTracker: AppUsageTracker,
        val appManifest: AppManifest,
        val brimevioSettings: BrimevioSettings,
        val context: Context,
        val deviceInfo: DeviceInfo,
        val messageStore: MessageStore
)
