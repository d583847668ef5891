package co.brimevio.plus.hms

import android.content.Context
import co.brimevio.plus.hms.utils.HmsAvailability
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging

class HmsServiceManager(
        private val context: Context,
        private val hmsManifest: HmsManifest
) {
    /**
     * Computed once; a blank app id or any exception during the check counts as unavailable for
     * the object's lifetime.
     */
    val isHmsAvailable: Boolean by lazy {
        try {
            // Consider that Hms is not available when app id is not available
            hmsManifest.getAppId().isNotBlank() && HmsAvailability.isAvailable(context)
        } catch (e: Exception) {
            // Consider that Hms is not available if an exception occurs
            false
        }
    }

    /**
     * Returns null rather than touching HMS classes when HMS is unavailable.
     */
    fun getInstanceId(): HmsInstanceId? {
        return if (!isHmsAvailable) {
            null
        } else {
            HmsInstanceId.getInstance(context)
        }
    }

    fun getHmsMessaging(): HmsMessaging? {
        return if (!isHmsAvailable) {
            null
        } else {
            HmsMessaging.getInstance(context)
        }
    }

}
