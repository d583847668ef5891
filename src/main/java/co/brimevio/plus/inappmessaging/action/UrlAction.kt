package co.brimevio.plus.inappmessaging.action

import android.content.Intent
import android.net.Uri
import co.brimevio.plus.inappmessaging.moshi.InAppMessageHandler
import co.brimevio.plus.inappmessaging.moshi.PiamMessageContext

/**
 * Opens the URL.
 */
class UrlAction(val url: String) : InAppMessageHandler {
    /**
     * The system chooses the app by the URL; when no app takes it, start logs the failure.
     */
    override fun handle(messageContext: PiamMessageContext) =
            messageContext.start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
