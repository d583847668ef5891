package co.brimevio.plus.inappmessaging.action

import com.squareup.moshi.Moshi

@Suppress("UNUSED_PARAMETER")
class IntentActionJsonAdapter(moshi: Moshi) : ActionJsonAdapter<IntentAction>("intent") {
    /**
     * "action" is required. "data" and "package" may be absent, null or non-string, and then read
     * as null.
     */
    override fun fromFields(fields: Map<*, *>) =
            IntentAction(fields.required("action"), fields["data"] as? String, fields["package"] as? String)

    override fun toFields(value: IntentAction) =
            mapOf("action" to value.action, "data" to value.data, "package" to value.packageName)
}
