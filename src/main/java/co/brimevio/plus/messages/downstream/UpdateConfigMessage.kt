package co.brimevio.plus.messages.downstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateConfigMessage(@Json(name = "config") val config: Map<String, Any> = emptyMap())
