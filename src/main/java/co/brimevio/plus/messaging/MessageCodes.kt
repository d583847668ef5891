package co.brimevio.plus.messaging

import co.brimevio.plus.inappmessaging.messages.upstream.InAppActionMessage
import co.brimevio.plus.messages.upstream.CheckHiddenAppUpstreamMessage
import co.brimevio.plus.messages.upstream.RegistrationMessage

/**
 * The message codes of the protocol with the server, in one place. The in-app cancel message
 * keeps its code, 34, in its own registration.
 */
object MessageCodes {
    /* Downstream */
    const val REGISTRATION_RESPONSE = 10
    const val UPDATE_CONFIG = 20
    const val UPDATE_TOPIC_SUBSCRIPTION = 21
    const val RUN_DEBUG_COMMAND = 22
    const val COURIER_UPDATE_CHECK = 23
    const val HIDDEN_APP_CHECK = 29
    const val PIAM_MESSAGE = 33
    const val SENTRY_CONFIG = 40

    /* Upstream, by the class of the message */
    val upstream: Map<Class<*>, Int> = mapOf(
            RegistrationMessage::class.java to 10,
            CheckHiddenAppUpstreamMessage::class.java to 29,
            InAppActionMessage::class.java to 35
    )
}
