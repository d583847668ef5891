package co.brimevio.plus.inappmessaging.action

import android.content.ActivityNotFoundException
import android.content.Intent
import co.brimevio.plus.inappmessaging.moshi.InAppMessageHandler
import co.brimevio.plus.inappmessaging.moshi.PiamMessageContext
import co.brimevio.plus.utils.log.DefaultLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads and writes an action as the JSON object the server sends: its fields and its "type".
 */
abstract class ActionJsonAdapter<T : InAppMessageHandler>(private val type: String) : JsonAdapter<T>() {
    protected abstract fun fromFields(fields: Map<*, *>): T

    protected abstract fun toFields(value: T): Map<String, Any?>

    /**
     * Only a string value counts: a missing, null or non-string value throws, naming the action
     * type.
     */
    protected fun Map<*, *>.required(name: String) =
            this[name] as? String ?: throw JsonDataException("Required property '$name' missing in $type action")

    /**
     * For example, UrlActionJsonAdapter gives "GeneratedJsonAdapter(UrlAction)".
     */
    override fun toString(): String = "GeneratedJsonAdapter(${javaClass.simpleName.removeSuffix("JsonAdapter")})"

    /**
     * The whole object is read first, so the fields may come in any order. Anything but an object
     * throws.
     */
    override fun fromJson(reader: JsonReader): T = fromFields(reader.readJsonValue() as? Map<*, *>
            ?: throw JsonDataException("Expected an action object at ${reader.path}"))

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // "type" is put first, so a "type" key returned by toFields would replace it.
        writer.jsonValue(mapOf("type" to type) + toFields(value))
    }
}

/**
 * Starts the intent from the message's context, in a task of its own; the lack of an app for it
 * is logged.
 */
internal fun PiamMessageContext.start(intent: Intent) {
    try {
        // NEW_TASK lets the start work from a context that is not an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // Only a missing app is caught and logged; any other exception still propagates to the
        // caller.
        DefaultLogger.logError("InAppMessaging", "Action", "No activity for the in app action", e,
                "Intent" to intent.toString())
    }
}
