package co.brimevio.plus.component

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import co.brimevio.plus.ApiClient
import co.brimevio.plus.AppManifest
import co.brimevio.plus.AppStateProvider
import co.brimevio.plus.DeviceIdProvider
import co.brimevio.plus.JobScheduler
import co.brimevio.plus.BrimevioAnalytics
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.BrimevioSettings
import co.brimevio.plus.downstream.ConnectivityMonitor
import co.brimevio.plus.internal.DeviceInfo
import co.brimevio.plus.internal.BrimevioComponent
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.MessageQueue
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.tasks.UpstreamSenderTask
import co.brimevio.plus.utils.AppUsageTracker
import co.brimevio.plus.utils.AsyncExecutor
import co.brimevio.plus.utils.BackgroundTracker
import co.brimevio.plus.utils.HttpUtils
import co.brimevio.plus.utils.LocationTracker
import co.brimevio.plus.utils.ReportBuilder
import co.brimevio.plus.utils.ThreadScheduler

/**
 * Component graph shared by the Brimevio modules; each property exposes one shared dependency so
 * modules read it from here rather than building their own.
 */
interface AppComponent: BrimevioComponent {
    /* Messaging */
    val postOffice: PostOffice
    val messageStore: MessageStore
    val messageQueue: MessageQueue
    /* Configuration */
    val brimevioSettings: BrimevioSettings
    val brimevioConfig: BrimevioConfig
    /* Utilities */
    val context: Context
    val preferences: SharedPreferences
    val threadScheduler: ThreadScheduler
    val asyncExecutor: AsyncExecutor
    val jobScheduler: JobScheduler
    val taskScheduler: TaskScheduler
    val apiClient: ApiClient
    val reportBuilder: ReportBuilder
    /**
     * Injects the shared post office and upstream sender into the given task's fields.
     */
    fun inject(senderTask: UpstreamSenderTask)
    /* Lifecycle */
    val appStateProvider: AppStateProvider
    val lifecycle: BrimevioLifecycle
    val backgroundTracker: BackgroundTracker
    /* Device */
    val deviceIdProvider: DeviceIdProvider
    val deviceInfo: DeviceInfo
    val telephonyManager: TelephonyManager
    val locationTracker: LocationTracker
    val connectivityMonitor: ConnectivityMonitor
    val appUsageTracker: AppUsageTracker
    /* Utils */
    val httpUtils: HttpUtils
    /* Manifest */
    val appManifest: AppManifest
    /* Analytics */
    val brimevioAnalytics: BrimevioAnalytics
}
