/*
 * Turns the most recent location from the core component's location tracker into a one-shot map
 * for upstream reports. The tracker is bounded by a timeout and then converted to a Single. If it
 * finishes with no location, a sentinel stands in, and the sentinel becomes an empty map. A real
 * fix becomes latitude and longitude, optionally wrapped under a "location" key.
 */
package co.brimevio.plus.collectors

import android.location.Location
import co.brimevio.plus.component.AppComponent
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.messaging.DataProvider
import co.brimevio.plus.utils.ReportIntervalParser
import io.reactivex.Single

/**
 * Provides the latest known location as the [Map] {lat, long}
 */
class LocationDataProvider(private val nested: Boolean): DataProvider() {
    /**
     * A sentinel default for toSingle, so the map step can tell "no location" apart from a real
     * fix.
     */
    private val emptyLocation = Location("")

    @Throws(ComponentNotAvailableException::class)
    override fun provide(): Single<Map<String, Any?>> {
        // The component lookup runs when provide() is called, not on subscription, so a missing
        // core component throws right here.
        return (ComponentRegistry.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core"))
                .locationTracker
                .timeout(ReportIntervalParser.parse(10))
                .toSingle(emptyLocation)
                .map {
                    when (it) {
                        // The empty map is returned whether or not nested is set, so a nested
                        // caller gets {} rather than {"location": {}}.
                        emptyLocation -> mapOf<String, Any>()
                        else -> mapOf("lat" to it.latitude, "long" to it.longitude).let { locData ->
                            if (nested) mapOf("location" to locData)
                            else locData
                        }
                    }
                }
    }
}
