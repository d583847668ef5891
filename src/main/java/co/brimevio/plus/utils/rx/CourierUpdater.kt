package co.brimevio.plus.utils.rx

import co.brimevio.plus.DeviceIdProvider
import co.brimevio.plus.component.AppComponent
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry

/**
 * Records a courier's new id and runs the core's courier update with it.
 */
object CourierUpdater {
    /**
     * Throws when the core component is not registered, before anything is stored.
     */
    fun update(courierId: String, couriers: Array<String>) {
        val core = ComponentRegistry.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        val config = core.brimevioConfig
        // The stored map gains one entry per courier name, each mapped to the new id; on a name
        // already present the new id wins because the right side of + overrides.
        val ids = config.getObject(DeviceIdProvider.COURIER_IDS, Map::class.java).orEmpty() +
                couriers.associateWith { courierId }
        config.putObject(DeviceIdProvider.COURIER_IDS, Map::class.java, ids)
        core.deviceIdProvider.courierUpdater("courier_update").runLogged()
    }
}
