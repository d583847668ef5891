package co.brimevio.plus.messages.upstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a hidden app check: whether the app is hidden.
 */
@JsonClass(generateAdapter = true)
class CheckHiddenAppUpstreamMessage(@Json(name = "hidden") val snapshot: Boolean)
