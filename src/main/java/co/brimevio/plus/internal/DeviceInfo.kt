package co.brimevio.plus.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

/**
 * The SDK's Moshi: classes with a hand-written `...JsonAdapter` use it, other Kotlin classes are
 * read reflectively, and dates are RFC 3339 strings.
 */
class DeviceInfo {
    /**
     * Adapters added earlier take precedence, so dates use the RFC 3339 adapter and never reach
     * the reflective factory.
     */
    val moshi: Moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(KotlinJsonAdapterFactory())
            .build()

    /**
     * Moshi caches adapters, so repeated calls for the same type are cheap.
     */
    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)
}
