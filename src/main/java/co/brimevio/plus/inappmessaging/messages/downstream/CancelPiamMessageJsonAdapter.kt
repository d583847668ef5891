/*
 * Reads and writes a CancelPiamMessage as a JSON object with one id field. Reading keeps id, skips
 * other names and fails if id is absent or null. Writing emits only id.
 */
package co.brimevio.plus.inappmessaging.messages.downstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CancelPiamMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CancelPiamMessage>() {

    /**
     * selectName returns 0 for id and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(CancelPiamMessage)"

    override fun fromJson(reader: JsonReader): CancelPiamMessage {
        reader.beginObject()
        var messageId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated id key overwrites the earlier value. A JSON null is rejected, not
                // treated as absent.
                0 -> messageId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value " +
                        "'id' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no id key, such as {}, fails here.
        return CancelPiamMessage(
                messageId = messageId ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"))
    }

    /**
     * Nothing is written before the null check fails.
     */
    override fun toJson(writer: JsonWriter, value: CancelPiamMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.messageId)
        writer.endObject()
    }
}
