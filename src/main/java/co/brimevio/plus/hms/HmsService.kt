package co.brimevio.plus.hms

import co.brimevio.plus.hms.component.HmsComponentProvider
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

/**
 * The service that HMS Core calls with the device's push events.
 */
class HmsService : HmsMessageService() {
    /**
     * This is looked up on every use, so a component registered again is picked up. It throws
     * while HMS is not registered.
     */
    private val components: HmsComponents
        get() = (ComponentRegistry.getComponent(HmsComponentProvider::class.java)
                ?: throw ComponentNotAvailableException("hms")).getHandler()

    override fun onMessageReceived(message: RemoteMessage) = ReceivedParcelAction(components, message)()

    override fun onMessageSent(msgId: String) = ParcelDeliveredAction(components, msgId)()

    override fun onSendError(msgId: String, exception: Exception?) = ParcelFailedAction(components, msgId, exception)()

    override fun onNewToken(token: String) {
        // The token is stored first, so the store already holds it when the update action runs.
        components.hmsTokenStore.token = token
        TokenUpdateAction(components)()
    }
}
