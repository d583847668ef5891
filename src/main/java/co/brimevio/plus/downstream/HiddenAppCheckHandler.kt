/*
 * On each trigger, takes a snapshot from the background tracker and posts it upstream in a
 * hidden-app check message.
 */
package co.brimevio.plus.downstream

import co.brimevio.plus.checks.CheckTrigger
import co.brimevio.plus.messages.upstream.CheckHiddenAppUpstreamMessage

/**
 * Sends a hidden app check message upstream
 */
class HiddenAppCheckHandler(private val service: ConnectivityMonitor) :
        (CheckTrigger) -> Unit {

    override fun invoke(source: CheckTrigger) {
        val postOffice = service.postOffice
        // The snapshot is taken at invocation time, so each trigger reports the state as of that
        // moment.
        val checkMessage = CheckHiddenAppUpstreamMessage(service.backgroundTracker.snapshot())
        postOffice.sendMessage(checkMessage)
    }
}
