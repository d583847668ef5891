package co.brimevio.plus.inappmessaging.moshi

/**
 * Single entry point an in-app message action implements to act on a message and its context.
 */
interface InAppMessageHandler {

    fun handle(messageContext: PiamMessageContext)
}
