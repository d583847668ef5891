package co.brimevio.plus

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messages.upstream.RegistrationMessage
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.RegistrationState
import co.brimevio.plus.utils.AppUsageTracker
import co.brimevio.plus.utils.BackgroundTracker
import co.brimevio.plus.utils.LocationTracker
import co.brimevio.plus.utils.ReportBuilder
import io.reactivex.Completable

/**
 * The device's registration with the server. A new instance is built for each caller, so all it
 * records goes to the shared config and post office.
 */
class DeviceIdProvider(
        val context: Context,
        val postOffice: PostOffice,
        val locationTracker: LocationTracker,
        val appUsageTracker: AppUsageTracker,
        val lifecycle: BrimevioLifecycle,
        val brimevioConfig: BrimevioConfig,
        val appStateProvider: AppStateProvider,
        val taskScheduler: TaskScheduler,
        val backgroundTracker: BackgroundTracker,
        val messageStore: MessageStore,
        val brimevioSettings: BrimevioSettings,
        val reportBuilder: ReportBuilder
) {
    /**
     * The post office holds the courier that the server reaches the device through.
     */
    val courierHolder: PostOffice get() = postOffice

    val idStore = IdStore()

    val registrationListener = RegistrationListener()

    var isRegistered: Boolean
        get() = brimevioConfig.getBoolean(REGISTERED, false)
        set(value) = brimevioConfig.putBoolean(REGISTERED, value)

    /**
     * Sends the couriers' ids to the server for the given reason; completes once the parcel is
     * delivered.
     */
    fun courierUpdater(reason: String): Completable = Completable.defer {
        brimevioConfig.putObject(REGISTRATION_STATE, RegistrationState::class.java, RegistrationState.REGISTRATION_SYNCING)
        val couriers = brimevioConfig.getObject(COURIER_IDS, Map::class.java).orEmpty()
        postOffice.sendMessage(RegistrationMessage(reason, couriers.entries.associate { (courier, id) -> courier.toString() to id.toString() }))
    }

    inner class IdStore {
        fun save(id: String) = brimevioConfig.putString(REGISTRATION_ID, id)
    }

    inner class RegistrationListener {
        fun onRegistered() = brimevioConfig.putObject(REGISTRATION_STATE, RegistrationState::class.java, RegistrationState.REGISTRATION_SYNCED)
    }

    companion object {
        const val REGISTERED = "registered"
        const val REGISTRATION_ID = "registration_id"
        const val REGISTRATION_STATE = "registration_state"
        const val COURIER_IDS = "courier_ids"
    }
}
