package co.brimevio.plus.inappmessaging.action

import com.squareup.moshi.Moshi

@Suppress("UNUSED_PARAMETER")
class DismissActionJsonAdapter(moshi: Moshi) : ActionJsonAdapter<DismissAction>("dismiss") {
    /**
     * The action has no fields, so any other keys in the object are ignored.
     */
    override fun fromFields(fields: Map<*, *>) = DismissAction()

    override fun toFields(value: DismissAction) = emptyMap<String, Any?>()
}
