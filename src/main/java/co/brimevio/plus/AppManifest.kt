package co.brimevio.plus

import android.content.Context
import android.content.pm.PackageManager
import co.brimevio.plus.internal.BrimevioConfig

/**
 * Reads the host app's manifest.
 */
class AppManifest(
        val context: Context,
        val brimevioAnalytics: BrimevioAnalytics,
        val brimevioConfig: BrimevioConfig
) {
    /**
     * The meta-data value under [key] as a string, or [default] when the manifest has none.
     */
    fun getMetaData(key: String, default: String): String =
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    .metaData?.get(key)?.toString() ?: default
}
