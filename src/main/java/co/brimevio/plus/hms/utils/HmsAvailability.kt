package co.brimevio.plus.hms.utils

import android.content.Context
import android.content.pm.PackageManager

object HmsAvailability {
    const val HMS_CORE_PACKAGE = "com.huawei.hwid"

    /**
     * Whether HMS Core is installed on the device.
     */
    fun isAvailable(context: Context): Boolean = try {
        // Only whether the lookup throws matters; the PackageInfo is discarded, and flags 0 ask
        // for no extra details.
        context.packageManager.getPackageInfo(HMS_CORE_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
