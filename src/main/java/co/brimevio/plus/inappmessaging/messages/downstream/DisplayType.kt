package co.brimevio.plus.inappmessaging.messages.downstream

import com.squareup.moshi.Json

/**
 * The JSON names differ from the constant names; any other name fails the read.
 */
enum class DisplayType {
    @Json(name = "center") CENTER_MODAL,
    @Json(name = "full_screen") FULL_SCREEN_MODAL
}
