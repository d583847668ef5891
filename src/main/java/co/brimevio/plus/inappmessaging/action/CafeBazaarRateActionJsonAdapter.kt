package co.brimevio.plus.inappmessaging.action

import com.squareup.moshi.Moshi

@Suppress("UNUSED_PARAMETER")
class CafeBazaarRateActionJsonAdapter(moshi: Moshi) : ActionJsonAdapter<CafeBazaarRateAction>("cafe_bazaar_rate") {
    /**
     * The action has no fields, so any other keys in the object are ignored.
     */
    override fun fromFields(fields: Map<*, *>) = CafeBazaarRateAction()

    override fun toFields(value: CafeBazaarRateAction) = emptyMap<String, Any?>()
}
