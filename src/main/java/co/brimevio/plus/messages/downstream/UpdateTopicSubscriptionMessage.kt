package co.brimevio.plus.messages.downstream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateTopicSubscriptionMessage(
        @Json(name = "subscribe") val subscribe: List<String> = emptyList(),
        @Json(name = "unsubscribe") val unsubscribe: List<String> = emptyList()
)
