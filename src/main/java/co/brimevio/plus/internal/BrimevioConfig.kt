package co.brimevio.plus.internal

import android.content.Context

/**
 * The SDK's settings, kept in the private "brimevio_config" preferences so that they outlive the
 * process; objects are stored as JSON through [DeviceInfo].
 */
class BrimevioConfig(context: Context, private val deviceInfo: DeviceInfo) {
    private val preferences = context.getSharedPreferences("brimevio_config", Context.MODE_PRIVATE)

    /**
     * apply() writes to disk in the background; a read right after already sees the new value.
     */
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    /**
     * Stored as a JSON string under the key, so a putString with the same key overwrites it.
     */
    fun <T> putObject(key: String, type: Class<T>, value: T) =
            putString(key, deviceInfo.adapter(type).toJson(value))

    fun getBoolean(key: String, default: Boolean) = preferences.getBoolean(key, default)

    /**
     * Null when the key is absent. A stored string that is not valid JSON for the type throws.
     */
    fun <T> getObject(key: String, type: Class<T>): T? =
            preferences.getString(key, null)?.let { deviceInfo.adapter(type).fromJson(it) }
}
