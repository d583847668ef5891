package co.brimevio.plus.inappmessaging.action

import android.content.Intent
import co.brimevio.plus.inappmessaging.moshi.InAppMessageHandler
import co.brimevio.plus.inappmessaging.moshi.PiamMessageContext

/**
 * Starts one of the app's own activities, by its class name.
 */
class UserActivityAction(val activityClassName: String) : InAppMessageHandler {
    /**
     * Resolved against the message context's own package, so only that app's activities can be
     * reached.
     */
    override fun handle(messageContext: PiamMessageContext) =
            messageContext.start(Intent().setClassName(messageContext.context, activityClassName))
}
