package co.brimevio.plus.inappmessaging.action

import android.content.Intent
import android.net.Uri
import co.brimevio.plus.inappmessaging.moshi.InAppMessageHandler
import co.brimevio.plus.inappmessaging.moshi.PiamMessageContext

/**
 * Opens the app's rating page in the Cafe Bazaar store.
 */
class CafeBazaarRateAction : InAppMessageHandler {
    override fun handle(messageContext: PiamMessageContext) {
        val uri = Uri.parse("bazaar://details?id=" + messageContext.context.packageName)
        // Pinned to the store's package, so no other app receives the intent; without the store
        // installed, start logs the failure.
        messageContext.start(Intent(Intent.ACTION_EDIT, uri).setPackage(BAZAAR_PACKAGE))
    }

    companion object {
        const val BAZAAR_PACKAGE = "com.farsitel.bazaar"
    }
}
