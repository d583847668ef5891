package co.brimevio.plus.inappmessaging.action

import com.squareup.moshi.Moshi

@Suppress("UNUSED_PARAMETER")
class UrlActionJsonAdapter(moshi: Moshi) : ActionJsonAdapter<UrlAction>("url") {
    /**
     * A missing or non-string "url" throws JsonDataException.
     */
    override fun fromFields(fields: Map<*, *>) = UrlAction(fields.required("url"))

    override fun toFields(value: UrlAction) = mapOf("url" to value.url)
}
