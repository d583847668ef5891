package co.brimevio.plus.sentry.messages.downstream

import co.brimevio.plus.utils.log.LogLevel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each field is optional: only those present change the stored Sentry config.
 */
@JsonClass(generateAdapter = true)
class SentryConfigMessage(
        @Json(name = "enabled") val enabled: Boolean? = null,
        @Json(name = "dsn") val uri: String? = null,
        @Json(name = "level") val breadcrumbLevel: LogLevel? = null,
        @Json(name = "report_interval") val reportInterval: Long? = null
)
