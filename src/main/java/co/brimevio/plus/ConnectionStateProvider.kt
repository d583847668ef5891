package co.brimevio.plus

import co.brimevio.plus.messages.downstream.UpdateConfigMessage
import co.brimevio.plus.messaging.PostOffice

/**
 * The config updater: writes the values of a server's config update into the SDK's config.
 */
class ConnectionStateProvider(val postOffice: PostOffice) {
    fun update(message: UpdateConfigMessage) {
        val config = postOffice.brimevioConfig
        for ((key, value) in message.config) {
            when (value) {
                is Boolean -> config.putBoolean(key, value)
                is Number -> config.putLong(key, value.toLong())
                else -> config.putString(key, value.toString())
            }
        }
    }
}
