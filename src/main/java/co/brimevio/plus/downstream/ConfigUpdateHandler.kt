/*
 * A function-typed handler that hands each server config update message straight to the monitor's
 * configUpdater.
 */
package co.brimevio.plus.downstream

import co.brimevio.plus.messages.downstream.UpdateConfigMessage

/**
 * Handles config update request from server
 */
class ConfigUpdateHandler(private val service: ConnectivityMonitor) :
        (UpdateConfigMessage) -> Unit {

    override fun invoke(message: UpdateConfigMessage) {
        service.configUpdater.update(message)
    }
}
