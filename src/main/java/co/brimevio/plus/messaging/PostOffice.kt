package co.brimevio.plus.messaging

import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.DeviceInfo
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.upstream.MessageSender
import co.brimevio.plus.utils.log.DefaultLogger
import co.brimevio.plus.utils.rx.runLogged
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.moshi.JsonDataException
import io.reactivex.Completable
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands each downstream message to the handler registered for its code, and sends upstream
 * messages through the receiver courier.
 */
class PostOffice(
        val taskScheduler: TaskScheduler,
        val messageQueue: MessageQueue,
        val messageSender: MessageSender,
        val deviceInfo: DeviceInfo,
        val brimevioConfig: BrimevioConfig,
        val lifecycle: BrimevioLifecycle
) {
    private val handlers = ConcurrentHashMap<Int, (Map<String, Any?>) -> Unit>()
    private val outcomes = PublishRelay.create<Pair<String, Throwable?>>()

    /**
     * The courier the server reaches the device through; upstream parcels go out through it.
     */
    @Volatile
    var receiverCourier: Courier? = null

    /**
     * Messages of the registration's code are read with its adapter and given to [handler]. One
     * that cannot be read or handled goes, with its error, to [errorHandler], else to the log.
     */
    fun <T : Any> register(registration: MessageRegistration<T>, handler: (T) -> Unit,
                           errorHandler: ((Map<*, *>) -> Unit)? = null) {
        val adapter = registration.adapterFactory(deviceInfo.moshi)
        handlers[registration.code] = { message ->
            try {
                handler(adapter.fromJsonValue(message) ?: throw JsonDataException("Message was null"))
            } catch (e: Exception) {
                errorHandler?.invoke(mapOf("code" to registration.code, "message" to message, "error" to e.toString()))
                        ?: DefaultLogger.logError("Messaging", "Post Office", "Could not handle downstream message", e,
                                "Code" to registration.code)
            }
        }
    }

    fun receive(parcel: DownstreamParcel) {
        for (message in parcel.messages) {
            val code = (message["t"] as? Number)?.toInt()
            val handler = code?.let { handlers[it] }
            if (handler == null) {
                DefaultLogger.warn("Messaging", "No handler for downstream message",
                        "Code" to code, "Parcel" to parcel.parcelId)
            } else {
                handler(message)
            }
        }
    }

    /**
     * Queues the message in a parcel of its own and flushes the receiver courier. The returned
     * Completable completes when the parcel is marked delivered, or fails with its error.
     */
    fun sendMessage(message: Any): Completable {
        val code = MessageCodes.upstream[message.javaClass]
                ?: throw IllegalArgumentException("No code for upstream message ${message.javaClass.name}")
        @Suppress("UNCHECKED_CAST")
        val fields = deviceInfo.adapter(message.javaClass as Class<Any>).toJsonValue(message) as Map<String, Any?>
        val parcelId = UUID.randomUUID().toString()
        val outcome = outcomes.filter { it.first == parcelId }.firstOrError()
                .flatMapCompletable { (_, error) -> error?.let { Completable.error(it) } ?: Completable.complete() }
                .cache()
        outcome.runLogged()
        messageQueue.offer(mapOf(
                "message_id" to parcelId,
                "messages" to deviceInfo.adapter(Any::class.java).toJson(listOf(fields + ("t" to code)))))
        receiverCourier?.flush()
        return outcome
    }

    fun markDelivered(parcelId: String, courier: String) {
        DefaultLogger.info("Messaging", "Parcel delivered", "Parcel" to parcelId, "Courier" to courier)
        outcomes.accept(parcelId to null)
    }

    fun markFailed(parcelId: String, courier: String, error: Throwable) {
        DefaultLogger.warn("Messaging", "Parcel failed", "Parcel" to parcelId, "Courier" to courier)
        outcomes.accept(parcelId to error)
    }
}
