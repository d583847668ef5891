package co.brimevio.plus.messaging

import com.squareup.moshi.JsonClass

/**
 * A parcel from the server: its id and its messages, each a map with its code under "t".
 */
@JsonClass(generateAdapter = true)
class DownstreamParcel(val parcelId: String, val messages: List<Map<String, Any?>>)
