package co.brimevio.plus.inappmessaging.action

import com.squareup.moshi.Moshi

@Suppress("UNUSED_PARAMETER")
class FallbackActionJsonAdapter(moshi: Moshi) : ActionJsonAdapter<FallbackAction>("fallback") {
    /**
     * The server's type is kept. A missing or non-string type gives null.
     */
    override fun fromFields(fields: Map<*, *>) = FallbackAction(fields["type"] as? String)

    /**
     * Written back only as "type": "fallback", so the original type does not survive a round trip.
     */
    override fun toFields(value: FallbackAction) = emptyMap<String, Any?>()
}
