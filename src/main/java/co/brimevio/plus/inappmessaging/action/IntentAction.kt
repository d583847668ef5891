package co.brimevio.plus.inappmessaging.action

import android.content.Intent
import android.net.Uri
import co.brimevio.plus.inappmessaging.moshi.InAppMessageHandler
import co.brimevio.plus.inappmessaging.moshi.PiamMessageContext

/**
 * Starts an intent of the given action, with its data and package when given.
 */
class IntentAction(val action: String, val data: String?, val packageName: String?) : InAppMessageHandler {
    override fun handle(messageContext: PiamMessageContext) {
        val intent = Intent(action)
        // Null data or a null package leaves that part unset, so the system picks any app that
        // matches the action.
        data?.also { intent.data = Uri.parse(it) }
        packageName?.also { intent.setPackage(it) }
        messageContext.start(intent)
    }
}
