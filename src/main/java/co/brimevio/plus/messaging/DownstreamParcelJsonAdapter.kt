package co.brimevio.plus.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNUSED_PARAMETER")
class DownstreamParcelJsonAdapter(moshi: Moshi) : JsonAdapter<DownstreamParcel>() {

    override fun toString(): String = "GeneratedJsonAdapter(DownstreamParcel)"

    /**
     * Throws [ParcelParseException] when the parcel has no id or its messages are not a list of
     * objects.
     */
    override fun fromJson(reader: JsonReader): DownstreamParcel {
        val parcel = reader.readJsonValue() as? Map<*, *>
                ?: throw ParcelParseException("Parcel is not an object at ${reader.path}")
        val id = parcel["message_id"] as? String ?: throw ParcelParseException("Parcel has no message_id")
        val messages = parcel["messages"] as? List<*> ?: throw ParcelParseException("Parcel has no messages")
        @Suppress("UNCHECKED_CAST")
        return DownstreamParcel(id, messages.map {
            it as? Map<String, Any?> ?: throw ParcelParseException("Parcel message is not an object")
        })
    }

    override fun toJson(writer: JsonWriter, value: DownstreamParcel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.jsonValue(mapOf("message_id" to value.parcelId, "messages" to value.messages))
    }
}
