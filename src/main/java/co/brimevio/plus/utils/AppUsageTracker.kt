package co.brimevio.plus.utils

import android.content.Context
import co.brimevio.plus.AppManifest
import co.brimevio.plus.messaging.MessageStore

class AppUsageTracker(val context: Context, val appManifest: AppManifest, val messageStore: MessageStore)
