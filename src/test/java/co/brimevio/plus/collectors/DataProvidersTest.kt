package co.brimevio.plus.collectors

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import co.brimevio.plus.TestSdk
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class DataProvidersTest {
    private val context get() = TestSdk.context

    @Test
    fun locationIsTheLastKnownOneOrEmpty() {
        TestSdk.start()
        // With no last known location the result is an empty map, without the "location" key even
        // when wrapping is asked for.
        assertEquals(emptyMap<String, Any>(), LocationDataProvider(true).provide().blockingGet())

        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.7
            longitude = 51.4
        })
        // The coordinates come back unchanged as lat and long; passing true nests them under
        // "location".
        assertEquals(mapOf("lat" to 35.7, "long" to 51.4), LocationDataProvider(false).provide().blockingGet())
        assertEquals(mapOf("location" to mapOf("lat" to 35.7, "long" to 51.4)), LocationDataProvider(true).provide().blockingGet())
    }

    @Test(expected = ComponentNotAvailableException::class)
    fun locationNeedsTheCoreComponent() {
        // Emptying the registry by reflection removes the core component, and provide throws at
        // once, before any Rx work runs.
        val components = ComponentRegistry::class.java.getDeclaredField("components")
        components.isAccessible = true
        (components.get(ComponentRegistry) as MutableMap<*, *>).clear()
        LocationDataProvider(false).provide()
    }

    @Test
    fun networkIsWifiMobileOrNone() {
        TestSdk.start()
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // No active network gives an empty map, yet unlike location the wrapped form keeps the
        // "network" key with an empty map inside.
        connectivity.setActiveNetworkInfo(null)
        assertEquals(emptyMap<String, Any?>(), NetworkDataProvider(false).provide().blockingGet())
        assertEquals(mapOf("network" to emptyMap<String, Any?>()), NetworkDataProvider(true).provide().blockingGet())

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // On wifi the SSID becomes the network name.
        val wifi = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("home") }
        shadowOf(context.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifi)
        assertEquals(mapOf("type" to "wifi", "name" to "home"), NetworkDataProvider(false).provide().blockingGet())

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED))
        // On mobile the name is the operator name and "operator" is the operator code exactly as
        // set.
        val telephony = shadowOf(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        telephony.setNetworkOperatorName("Irancell")
        telephony.setNetworkOperator("43235")
        assertEquals(mapOf("network" to mapOf("type" to "mobile", "name" to "Irancell", "operator" to "43235")),
                NetworkDataProvider(true).provide().blockingGet())
    }
}
