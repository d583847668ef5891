package co.brimevio.plus.utils

import android.content.Context
import co.brimevio.plus.AppManifest
import co.brimevio.plus.messaging.MessageStore

class AsyncExecutor(val context: Context, val messageStore: MessageStore, val appManifest: AppManifest)
