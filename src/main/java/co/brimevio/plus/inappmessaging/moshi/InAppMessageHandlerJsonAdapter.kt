package co.brimevio.plus.inappmessaging.moshi

import co.brimevio.plus.inappmessaging.action.CafeBazaarRateAction
import co.brimevio.plus.inappmessaging.action.DismissAction
import co.brimevio.plus.inappmessaging.action.IntentAction
import co.brimevio.plus.inappmessaging.action.UrlAction
import co.brimevio.plus.inappmessaging.action.UserActivityAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads an action with the adapter of its "type"; a type not known here gives a FallbackAction.
 */
class InAppMessageHandlerJsonAdapter(private val moshi: Moshi) : JsonAdapter<InAppMessageHandler>() {

    override fun toString(): String = "GeneratedJsonAdapter(InAppMessageHandler)"

    override fun fromJson(reader: JsonReader): InAppMessageHandler? {
        // The object is read whole so that its type can be checked before an adapter is chosen.
        // Anything but an object throws.
        val fields = reader.readJsonValue() as? Map<*, *>
                ?: throw JsonDataException("Expected an action object at ${reader.path}")
        // An absent, non-string or unknown type goes to the fallback, so a new server type does
        // not fail the message read.
        val factory = when (fields["type"]) {
            "url" -> UrlActionAdapterFactory.instance
            "intent" -> IntentActionAdapterFactory.instance
            "dismiss" -> DismissActionAdapterFactory.instance
            "cafe_bazaar_rate" -> CafeBazaarRateActionAdapterFactory.instance
            "user_activity" -> UserActivityActionAdapterFactory.instance
            else -> FallbackActionAdapterFactory.instance
        }
        // The chosen adapter reads the same map again, "type" included.
        return factory(moshi).fromJsonValue(fields)
    }

    override fun toJson(writer: JsonWriter, value: InAppMessageHandler?) {
        // Any other handler, FallbackAction included, is written as a bare fallback type, so its
        // original type is lost.
        when (value) {
            is UrlAction -> UrlActionAdapterFactory.instance(moshi).toJson(writer, value)
            is IntentAction -> IntentActionAdapterFactory.instance(moshi).toJson(writer, value)
            is DismissAction -> DismissActionAdapterFactory.instance(moshi).toJson(writer, value)
            is CafeBazaarRateAction -> CafeBazaarRateActionAdapterFactory.instance(moshi).toJson(writer, value)
            is UserActivityAction -> UserActivityActionAdapterFactory.instance(moshi).toJson(writer, value)
            else -> writer.jsonValue(mapOf("type" to "fallback"))
        }
    }
}
