/*
 * Consumer that rethrows the error carried by a ParcelErrorEvent; other events pass silently.
 */
package co.brimevio.plus.hms

import io.reactivex.functions.Consumer

object ErrorRethrower : Consumer<Any> {
    override fun accept(t: Any) {
        val messageEvent = t as MessageEvent
        if (messageEvent is ParcelErrorEvent) {
            throw messageEvent.error
        }
    }

}
