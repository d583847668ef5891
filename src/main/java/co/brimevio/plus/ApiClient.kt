package co.brimevio.plus

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.DeviceInfo
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.MessageQueue
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.utils.AppUsageTracker
import co.brimevio.plus.utils.AsyncExecutor
import co.brimevio.plus.utils.BackgroundTracker

class ApiClient(
        val brimevioAnalytics: BrimevioAnalytics,
        val messageStore: MessageStore,
        val appManifest: AppManifest,
        val deviceIdProvider: DeviceIdProvider,
        val postOffice: PostOffice,
        val taskScheduler: TaskScheduler,
        val brimevioConfig: BrimevioConfig,
        val messageQueue: MessageQueue,
        val context: Context,
        val lifecycle: BrimevioLifecycle,
        val deviceInfo: DeviceInfo,
        val appStateProvider: AppStateProvider,
        val backgroundTracker: BackgroundTracker,
        val appUsageTracker: AppUsageTracker,
        val jobScheduler: JobScheduler,
        val asyncExecutor: AsyncExecutor
)
