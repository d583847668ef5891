package co.brimevio.plus.inappmessaging.events

import co.brimevio.plus.analytics.AnalyticsEventListener
import co.brimevio.plus.utils.rx.BehaviorRelay

/**
 * Forwards every analytics event name unchanged into the relay.
 */
internal class RelayEventListener(val emitter: BehaviorRelay<String>) : AnalyticsEventListener {
    override fun onEvent(event: String) {
        emitter.accept(event)
    }
}
