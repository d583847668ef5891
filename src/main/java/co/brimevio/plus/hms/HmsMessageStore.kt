package co.brimevio.plus.hms

import android.content.Context
import com.huawei.hms.location.FusedLocationProviderClient

/**
 * Holds the HMS objects it was built with; none can be replaced afterwards.
 */
class HmsMessageStore(
        val context: Context,
        val hmsManifest: HmsManifest,
        val hmsServiceManager: HmsServiceManager,
        val hmsTokenStore: HmsTokenStore,
        val hmsStore: HmsStore,
        val fusedLocationClient: FusedLocationProviderClient
)
