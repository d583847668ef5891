package co.brimevio.plus.messages.downstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RunDebugCommandMessage(@Json(name = "command") val command: String)
