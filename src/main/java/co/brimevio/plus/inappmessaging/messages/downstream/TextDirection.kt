package co.brimevio.plus.inappmessaging.messages.downstream

import com.squareup.moshi.Json

/**
 * Mapped from "ltr", "rtl" and "center"; any other value fails the read.
 */
enum class TextDirection {
    @Json(name = "ltr") LTR,
    @Json(name = "rtl") RTL,
    @Json(name = "center") CENTER
}
