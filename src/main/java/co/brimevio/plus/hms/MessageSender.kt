/*
 * Consumer that sends one fixed remote message through HMS messaging whenever it receives an item,
 * and ignores the item itself. If HMS is unavailable, it only logs the message id and drops the
 * message.
 */
package co.brimevio.plus.hms

import co.brimevio.plus.utils.log.DefaultLogger
import com.huawei.hms.push.RemoteMessage
import io.reactivex.functions.Consumer

class MessageSender<T>(
        private val registrar: HmsRegistrar,
        private val message: RemoteMessage
) : Consumer<T> {
    override fun accept(t: T) {
        val messaging = registrar.hmsServiceManager.getHmsMessaging()
        // Null comes from getHmsMessaging when isHmsAvailable is false.
        if (messaging == null) {
            DefaultLogger.log("Messaging", "HMS",
                    "HmsMessaging is not available. Will not send the message",
                    "messageId" to message.messageId)
        } else {
            DefaultLogger.log("Messaging", "HMS", "Remote Message Sent",
                    "messageId" to message.messageId)
            messaging.send(message)
        }
    }
}
