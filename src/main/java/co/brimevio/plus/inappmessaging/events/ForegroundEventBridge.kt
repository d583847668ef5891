/*
 * Exposes app foreground transitions as a hot flowable of the string "on_foreground", connected in
 * init and fed by the lifecycle's foreground stream.
 */
package co.brimevio.plus.inappmessaging.events

import co.brimevio.plus.BrimevioLifecycle
import com.jakewharton.rxrelay2.BehaviorRelay
import co.brimevio.plus.utils.rx.subscribeLogged
import io.reactivex.BackpressureStrategy

internal class ForegroundEventBridge(brimevioLifecycle: BrimevioLifecycle) {
    val foregroundRelay = BehaviorRelay.create<String>()
    val foregroundEvents = foregroundRelay.toFlowable(BackpressureStrategy.BUFFER)
            .publish()

    init {
        // Connecting happens before the lifecycle subscription, so the published flowable is
        // already attached to the relay when the first foreground emission is pushed.
        foregroundEvents.connect()
        brimevioLifecycle.foreground.subscribeLogged("InAppMessaging") {
            foregroundRelay.accept("on_foreground")
        }
    }
}
