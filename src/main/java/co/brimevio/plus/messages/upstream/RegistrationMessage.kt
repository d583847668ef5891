package co.brimevio.plus.messages.upstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tells the server the couriers' ids, by courier, and why they are sent.
 */
@JsonClass(generateAdapter = true)
class RegistrationMessage(
        @Json(name = "reason") val reason: String,
        @Json(name = "couriers") val couriers: Map<String, String>
)
