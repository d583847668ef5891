/*
 * Holds a relay that callers push event names into, exposed as a buffered published flowable that
 * is connected in init.
 */
package co.brimevio.plus.inappmessaging.events

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.flowables.ConnectableFlowable

internal class ProgrammaticEventBridge {
    val programmaticEventsRelay = BehaviorRelay.create<String>()
    val programmaticEvents: ConnectableFlowable<String> = programmaticEventsRelay
            .toFlowable(BackpressureStrategy.BUFFER)
            .publish()

    init {
        programmaticEvents.connect()
    }
}
