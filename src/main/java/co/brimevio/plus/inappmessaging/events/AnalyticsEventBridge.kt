/*
 * Feeds every analytics event name into a relay and exposes it as a hot, buffered flowable. The
 * listener is registered first and the flowable is connected in init, so it is live from
 * construction.
 */
package co.brimevio.plus.inappmessaging.events

import co.brimevio.plus.BrimevioAnalytics
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.flowables.ConnectableFlowable

internal class AnalyticsEventBridge(val analyticsConnector: BrimevioAnalytics) {
    val eventRelay: BehaviorRelay<String> = BehaviorRelay.create()

    /**
     * This flowable emits the name of all created analytics events.
     */
    val events: ConnectableFlowable<String> = eventRelay.toFlowable(BackpressureStrategy.BUFFER)
            .publish()

    init {
        analyticsConnector.addEventListener(RelayEventListener(eventRelay))
        // Subscribers to the published flowable only see names emitted after they subscribe.
        events.connect()
    }
}
