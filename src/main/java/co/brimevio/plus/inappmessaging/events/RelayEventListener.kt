/*
 * An analytics listener that pushes each event name it receives into the given relay.
 */
package co.brimevio.plus.inappmessaging.events

import co.brimevio.plus.analytics.AnalyticsEventListener
import com.jakewharton.rxrelay2.BehaviorRelay

internal class RelayEventListener(val emitter: BehaviorRelay<String>) : AnalyticsEventListener {
    override fun onEvent(event: String) {
        emitter.accept(event)
    }
}
