package co.brimevio.plus.inappmessaging.action

import co.brimevio.plus.inappmessaging.moshi.InAppMessageHandler
import co.brimevio.plus.inappmessaging.moshi.PiamMessageContext

/**
 * Stands for an action of a type this SDK does not know; the display only logs it.
 */
class FallbackAction(val type: String?) : InAppMessageHandler {
    /**
     * The type is null when the JSON had none or it was not a string.
     */
    override fun handle(messageContext: PiamMessageContext) {}
}
