/*
 * Ignores the trigger it receives and runs the device id provider's courier update for "t23_cmd",
 * with the outcome going through runLogged.
 */
package co.brimevio.plus.downstream

import co.brimevio.plus.checks.CheckTrigger
import co.brimevio.plus.utils.rx.runLogged

class DebugCommandRunner(private val service: ConnectivityMonitor) : (CheckTrigger) -> Unit {

    override fun invoke(source: CheckTrigger) {
        service.deviceIdProvider.courierUpdater("t23_cmd").runLogged()
    }
}
