package co.brimevio.plus.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit

class LocationTracker(val context: Context) {
    /**
     * The newest last known location of the device's providers, if one is found within [time];
     * empty otherwise, and also without a time or without the location permission.
     */
    fun timeout(time: ReportInterval?): Maybe<Location> {
        time ?: return Maybe.empty()
        return Maybe.fromCallable<Location> {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            try {
                manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            } catch (e: SecurityException) {
                null
            }
        }.timeout(time.asLong(), TimeUnit.MILLISECONDS, Maybe.empty())
    }
}
