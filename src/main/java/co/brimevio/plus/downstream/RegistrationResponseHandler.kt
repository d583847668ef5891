/*
 * Applies the server's registration verdict to the device id provider. On success it stores the
 * id, marks the device registered, notifies the listener and flushes the receiver courier. A
 * failure is only logged.
 */
package co.brimevio.plus.downstream

import co.brimevio.plus.messages.downstream.RegistrationResponseMessage
import co.brimevio.plus.utils.log.DefaultLogger

/**
 * Handles the registration response message
 */
class RegistrationResponseHandler(private val service: ConnectivityMonitor) :
        (RegistrationResponseMessage) -> Unit {

    override fun invoke(message: RegistrationResponseMessage) {
        val deviceIdProvider = service.deviceIdProvider
        when (message.status) {
            RegistrationResponseMessage.Status.SUCCESSFUL -> {
                val id = message.registrationId
                val receiverCourier = deviceIdProvider.courierHolder.receiverCourier
                // Without a receiver courier the handler returns before saving the id or setting
                // isRegistered, so a success response then leaves registration state untouched.
                if (receiverCourier == null) {
                    DefaultLogger.warn("Registration", "Registration successful, but no receiver courier is available.")
                    return
                }
                // A null id skips the save, which leaves any stored id in place, yet the device is
                // still marked registered.
                if (id != null) deviceIdProvider.idStore.save(id)
                deviceIdProvider.isRegistered = true
                deviceIdProvider.registrationListener.onRegistered()
                DefaultLogger.info("Registration", "Registration successful")
                // Flushing comes last, after the registered flag and the listener call.
                receiverCourier.flush()
            }
            RegistrationResponseMessage.Status.FAILED -> {
                // A missing error text is logged as an empty string.
                val error = message.error ?: ""
                DefaultLogger.error("Registration", "Registration failed response received", "Error" to error)
            }
        }
    }
}
