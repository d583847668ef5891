package co.brimevio.plus.utils.log

import com.squareup.moshi.Json

/**
 * Declaration order sets severity: comparisons treat TRACE as lowest and WTF as highest.
 */
enum class LogLevel {
    @Json(name = "trace") TRACE,
    @Json(name = "debug") DEBUG,
    @Json(name = "info") INFO,
    @Json(name = "warn") WARN,
    @Json(name = "error") ERROR,
    @Json(name = "wtf") WTF
}
