package co.brimevio.plus.hms

import co.brimevio.plus.internal.BrimevioException
import com.huawei.hms.push.SendException

class ParcelFailedAction(
        private val components: HmsComponents,
        private val parcelId: String,
        private val error: Exception?
) : () -> Unit {

    override fun invoke() {
        val registrar = components.registrar
        // A missing error is replaced with a BrimevioException so markFailed and the event always get
        // a non-null error.
        val finalError = when {
            // HMS error code for a message exceeding the allowed size
            error is SendException && error.errorCode == 907122041 -> {
                HmsParcelTooBigException("HMS message is too big, unable to send", error)
            }
            error != null -> error
            else -> BrimevioException("Failed to send parcel with no error")
        }

        // Marking failed happens before the error event so waiting senders see the final state.
        registrar.postOffice.markFailed(parcelId, "hms", finalError)
        registrar.events.accept(ParcelErrorEvent(parcelId, finalError))
    }
}
