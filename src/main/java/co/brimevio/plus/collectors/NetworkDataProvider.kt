/*
 * Builds a snapshot map of the current network type, read from the core component's
 * threadScheduler when provide() is called. The result is wrapped in an already-completed Single.
 */
package co.brimevio.plus.collectors

import co.brimevio.plus.component.AppComponent
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.messaging.DataProvider
import co.brimevio.plus.utils.NetworkType
import io.reactivex.Single

class NetworkDataProvider(private val isNested: Boolean): DataProvider() {
    @Throws(ComponentNotAvailableException::class)
    override fun provide(): Single<Map<String, Any?>> {
        val networkType = (ComponentRegistry.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core"))
                .threadScheduler
                .networkType

        // Wifi gives {"type":"wifi","name":…}, where name is null if details is null. Mobile adds
        // "operator". Any other network type yields an empty map.
        val data = when (networkType) {

            is NetworkType.Wifi -> {
                mapOf("type" to "wifi",
                        "name" to networkType.details?.name)
            }
            is NetworkType.Mobile -> {
                mapOf("type" to "mobile",
                        "name" to networkType.name,
                        "operator" to networkType.operator)
            }
            else -> emptyMap<String, Any?>()
        }

        // Unlike the location provider, nesting also wraps an empty result, giving {"network":
        // {}}.
        return Single.just(if (isNested) mapOf("network" to data) else data)
    }
}
