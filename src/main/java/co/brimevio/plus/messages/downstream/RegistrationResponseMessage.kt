package co.brimevio.plus.messages.downstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegistrationResponseMessage(
        @Json(name = "status") val status: Status,
        @Json(name = "registration_id") val registrationId: String? = null,
        @Json(name = "error") val error: String? = null
) {
    enum class Status {
        @Json(name = "successful") SUCCESSFUL,
        @Json(name = "failed") FAILED
    }
}
