package co.brimevio.plus.hms

import co.brimevio.plus.internal.DeviceInfo
import co.brimevio.plus.messaging.Courier
import co.brimevio.plus.utils.rx.runLogged
import com.huawei.hms.push.RemoteMessage
import io.reactivex.disposables.Disposable

/**
 * The HMS courier: sends the post office's queued parcels as HMS upstream messages.
 */
class HmsCourier(
        val hmsServiceManager: HmsServiceManager,
        val registrar: HmsRegistrar,
        val hmsTokenStore: HmsTokenStore,
        val hmsManifest: HmsManifest,
        val deviceInfo: DeviceInfo
) : Courier {
    /**
     * Each parcel's send ends with the delivery event of its message id, or fails with its error
     * event.
     */
    override fun flush() {
        // The queue is drained until empty, so parcels added while the loop runs are sent too.
        val queue = registrar.postOffice.messageQueue
        while (true) {
            val parcel = queue.poll() ?: return
            // The whole parcel map becomes the message data, its "message_id" entry included.
            val message = RemoteMessage.Builder(UPSTREAM_ADDRESS)
                    .setMessageId(parcel["message_id"])
                    .setData(parcel)
                    .build()
            // Each parcel gets its own listener for its message id; the loop moves on without
            // waiting for it.
            registrar.events
                    .filter(MessageIdMatcher(message))
                    .doOnSubscribe(MessageSender<Disposable>(registrar, message))
                    .doOnNext(ErrorRethrower)
                    .firstElement()
                    .ignoreElement()
                    .runLogged()
        }
    }

    companion object {
        const val UPSTREAM_ADDRESS = "push.hcm.upstream"
    }
}
