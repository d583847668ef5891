/*
 * Models a downstream request to cancel an in-app message, read from a JSON object whose id field
 * holds the message id. Its nested registration links this type to the adapter that reads it.
 */
package co.brimevio.plus.inappmessaging.messages.downstream

import co.brimevio.plus.messaging.MessageRegistration
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
class CancelPiamMessage(@Json(name = "id") val messageId: String) {

    /**
     * The registration gives the base class the value 34 and a factory that builds a
     * CancelPiamMessageJsonAdapter from a Moshi instance.
     */
    class CancelPiamMessageRegistration : MessageRegistration<CancelPiamMessage>(
            34,
            CancelPiamMessageJsonAdapterFactory.instance
    ) {
        object CancelPiamMessageJsonAdapterFactory {

            val instance: (Moshi) -> JsonAdapter<CancelPiamMessage> = { moshi: Moshi -> CancelPiamMessageJsonAdapter(moshi) }
        }
    }
}
