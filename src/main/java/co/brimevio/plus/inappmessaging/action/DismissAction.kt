package co.brimevio.plus.inappmessaging.action

import co.brimevio.plus.inappmessaging.moshi.InAppMessageHandler
import co.brimevio.plus.inappmessaging.moshi.PiamMessageContext

/**
 * Does nothing more than the dismissal that follows every handled action.
 */
class DismissAction : InAppMessageHandler {
    /**
     * This is also every message's default action, so it must stay free of side effects.
     */
    override fun handle(messageContext: PiamMessageContext) {}
}
