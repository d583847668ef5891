/*
 * Turns one incoming HMS remote message into a downstream parcel for the post office. Brimevio
 * helpers parse and enrich the data map, and the result is stamped with an id built from the HMS
 * message id. It is serialized to JSON with the registrar's any-adapter, logged, then parsed back
 * with the parcel adapter. Parse failures and null results are logged, and the message is dropped.
 */
package co.brimevio.plus.hms

import co.brimevio.plus.Brimevio
import co.brimevio.plus.messaging.DownstreamParcel
import co.brimevio.plus.messaging.ParcelParseException
import co.brimevio.plus.utils.log.DefaultLogger
import com.huawei.hms.push.RemoteMessage

class ReceivedParcelAction(
        private val components: HmsComponents,
        private val message: RemoteMessage
) : () -> Unit {

    override fun invoke() {
        val registrar = components.registrar
        val parcelMap = message.dataOfMap
        val hmsMessageId = message.messageId
        val sentTime = message.sentTime
        val priority = message.originalUrgency

        val anyAdapter = registrar.anyAdapter

        val processedParcelMap = Brimevio.addData(Brimevio.parseData(parcelMap, anyAdapter), anyAdapter)
        // Kotlin string templates turn a null HMS message id into the literal HMSID_null.
        val processedParcelString = Brimevio.addId(processedParcelMap, "HMSID_$hmsMessageId")
                .let { anyAdapter.toJson(it) }

        DefaultLogger.log("Messaging", "HMS", "HMS Parcel Received",
                "Parcel" to processedParcelString,
                "Priority" to priority,
                "Sent Time" to sentTime,
                "HMS Id" to hmsMessageId
        )

        var downstreamParcel: DownstreamParcel? = null
        try {
            // A null result becomes a NullPointerException, so the second catch logs it; other
            // exception types escape invoke.
            downstreamParcel = registrar.parcelAdapter.fromJson(processedParcelString)
                    ?: throw NullPointerException()
        } catch (e: ParcelParseException) {
            DefaultLogger.logError("Messaging", "HMS", "Could not parse received downstream parcel", e,
                    "Courier" to "HMS",
                    "Parcel" to processedParcelString
            )
        } catch (e: NullPointerException) {
            DefaultLogger.logError("Messaging", "HMS", "Downstream Parcel parsing returned null", e,
                    "Courier" to "HMS",
                    "Message" to processedParcelString
            )
        }
        // Stays null after either catch, so post office delivery is skipped.
        if (downstreamParcel != null) {
            registrar.postOffice.receive(downstreamParcel)
        }
    }
}
