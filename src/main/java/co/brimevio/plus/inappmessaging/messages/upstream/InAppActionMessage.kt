package co.brimevio.plus.inappmessaging.messages.upstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tells the server what the user did with an in-app message; a button is given by its index.
 */
@JsonClass(generateAdapter = true)
class InAppActionMessage(
        @Json(name = "id") val id: String,
        @Json(name = "event") val eventType: EventType,
        @Json(name = "button") val buttonIndex: Int? = null
) {
    /**
     * Written by the lowercase JSON names, not the constant names, so renaming a constant keeps
     * the wire format.
     */
    enum class EventType {
        @Json(name = "shown") SHOWN,
        @Json(name = "clicked") CLICKED,
        @Json(name = "button_clicked") BUTTON_CLICKED,
        @Json(name = "dismissed") DISMISSED
    }
}
