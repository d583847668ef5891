package co.brimevio.plus.hms

import android.content.Context
import co.brimevio.plus.utils.ReportBuilder

/**
 * The token is written with apply(): reads see it at once, and the disk write follows later.
 * Setting null removes the key.
 */
class HmsTokenStore(
        val context: Context,
        val hmsServiceManager: HmsServiceManager,
        val reportBuilder: ReportBuilder
) {
    /**
     * Private to the app and kept apart from the "brimevio_config" preferences.
     */
    private val preferences = context.getSharedPreferences("brimevio_hms", Context.MODE_PRIVATE)

    /**
     * The push token that HMS gave last.
     */
    var token: String?
        get() = preferences.getString("token", null)
        set(value) = preferences.edit().putString("token", value).apply()

    /**
     * The id the server reaches this device's HMS courier by: the stored token, "" without one.
     */
    fun courierId(): String = token.orEmpty()
}
