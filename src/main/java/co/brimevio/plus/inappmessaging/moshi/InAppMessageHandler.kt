package co.brimevio.plus.inappmessaging.moshi

import com.squareup.moshi.JsonClass

/**
 * Single entry point an in-app message action implements to act on a message and its context.
 * Moshi reads it with [InAppMessageHandlerJsonAdapter].
 */
@JsonClass(generateAdapter = true)
interface InAppMessageHandler {

    fun handle(messageContext: PiamMessageContext)
}
