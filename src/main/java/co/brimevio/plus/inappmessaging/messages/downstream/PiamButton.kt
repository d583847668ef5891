/*
 * Describes a button in an in-app message: its action handler, its text, colors, direction and
 * size. The action defaults to the message's shared default action, and the direction defaults to
 * centered.
 */
package co.brimevio.plus.inappmessaging.messages.downstream

import co.brimevio.plus.inappmessaging.moshi.InAppMessageHandler
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PiamButton(
        @Json(name = "action") val action: InAppMessageHandler = PiamMessage.defaultAction,
        @Json(name = "text") val text: String?,
        @Json(name = "color") val textColor: String?,
        @Json(name = "bg") val backgroundColor: String?,
        @Json(name = "dir") var textDirection: TextDirection? = TextDirection.CENTER,
        @Json(name = "size") val textSize: Int? = null
)
