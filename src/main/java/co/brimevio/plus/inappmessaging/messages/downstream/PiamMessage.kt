package co.brimevio.plus.inappmessaging.messages.downstream

import co.brimevio.plus.inappmessaging.action.DismissAction
import co.brimevio.plus.inappmessaging.moshi.InAppMessageHandler
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An in-app message from the server. Without a condition it shows at once.
 */
@JsonClass(generateAdapter = true)
data class PiamMessage(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: DisplayType = DisplayType.FULL_SCREEN_MODAL,
        @Json(name = "title") val title: PiamText? = null,
        @Json(name = "content") val content: PiamText? = null,
        @Json(name = "buttons") val buttons: List<PiamButton> = emptyList(),
        @Json(name = "image") val imageUrl: String? = null,
        @Json(name = "bg") val backgroundColor: String? = null,
        @Json(name = "scroll") val scrollLimit: Int? = null,
        @Json(name = "action") val action: InAppMessageHandler = defaultAction,
        @Json(name = "condition") val condition: DisplayCondition? = null
) {
    /**
     * Constructor defaults apply when a key is absent: full-screen type, no buttons, the dismiss
     * action. An explicit null for a non-null property fails the read.
     */
    companion object {
        /**
         * It holds no state, so one instance serves every message that gives no action.
         */
        val defaultAction: InAppMessageHandler = DismissAction()
    }
}

/**
 * A text of the message, its title or content.
 */
@JsonClass(generateAdapter = true)
data class PiamText(
        @Json(name = "text") val text: String?,
        @Json(name = "color") val textColor: String? = null,
        @Json(name = "bg") val backgroundColor: String? = null,
        @Json(name = "dir") val textDirection: TextDirection? = null,
        @Json(name = "size") val textSize: Int? = null
)
