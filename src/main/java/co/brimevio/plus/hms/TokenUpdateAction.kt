/*
 * On a token update event, this asks CourierUpdater to refresh the stored courier id under the HMS
 * courier name.
 */
package co.brimevio.plus.hms

import co.brimevio.plus.utils.log.DefaultLogger
import co.brimevio.plus.utils.rx.CourierUpdater

class TokenUpdateAction(
        private val components: HmsComponents
) : () -> Unit {

    override fun invoke() {
        DefaultLogger.debug("HMS", "HMS token update event received")
        CourierUpdater.update(
                components.hmsTokenStore.courierId(),
                arrayOf("HMS"))
    }
}
