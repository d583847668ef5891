package co.brimevio.plus

import com.squareup.moshi.JsonAdapter

/**
 * Shapes the data of a received parcel into the map that the parcel adapter reads.
 */
object Brimevio {
    /**
     * Values that hold JSON objects or arrays as strings, as push data carries them, are parsed.
     */
    fun parseData(data: Map<String, Any>, anyAdapter: JsonAdapter<Any>): Map<String, Any> =
            data.mapValues { (_, value) ->
                val text = (value as? String)?.trim()
                if (text != null && (text.startsWith("{") || text.startsWith("["))) {
                    anyAdapter.fromJson(text) ?: value
                } else value
            }

    /**
     * Adds the entries of a nested "data" object to the parcel; entries the parcel has win.
     */
    fun addData(data: Map<String, Any>, anyAdapter: JsonAdapter<Any>): Map<String, Any> {
        val nested = when (val value = data["data"]) {
            is String -> runCatching { anyAdapter.fromJson(value) }.getOrNull()
            else -> value
        } as? Map<*, *> ?: return data
        val added = nested.entries.mapNotNull { (key, value) -> value?.let { key.toString() to it } }
        return added.toMap() + data - "data"
    }

    /**
     * Gives the parcel its id.
     */
    fun addId(data: Map<String, Any>, id: String): Map<String, Any> = data + ("message_id" to id)
}
