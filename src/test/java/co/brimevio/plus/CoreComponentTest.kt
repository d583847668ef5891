package co.brimevio.plus

import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import co.brimevio.plus.datalytics.upload.SenderFactory
import co.brimevio.plus.di.BrimevioComponent
import co.brimevio.plus.di.BrimevioModule
import co.brimevio.plus.fcm.di.FcmComponent
import co.brimevio.plus.fcm.di.FcmComponentApi
import co.brimevio.plus.fcm.geofence.FcmGeofenceReceiver
import co.brimevio.plus.hms.RegistrationStateMap
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.DeviceInfo
import co.brimevio.plus.messaging.RegistrationState
import co.brimevio.plus.tasks.UpstreamSenderTask
import co.brimevio.plus.utils.ReportIntervalParser
import co.brimevio.plus.utils.log.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoreComponentTest {
    @Test
    fun coreSharesItsSingletonsAndBuildsTheRestPerCall() {
        val core = TestSdk.start()
        // The same instance twice marks a shared singleton; a different one marks a binding that
        // is built anew on every access.
        assertSame(core.postOffice, core.postOffice)
        assertSame(core.brimevioConfig, core.brimevioConfig)
        assertSame(core.deviceInfo, core.deviceInfo)
        assertNotSame(core.deviceIdProvider, core.deviceIdProvider)
        assertNotSame(core.connectivityMonitor, core.connectivityMonitor)
        assertNotSame(core.apiClient, core.apiClient)
        assertNotSame(core.threadScheduler, core.threadScheduler)

        // commit writes synchronously, so the read below sees the value, which lands in the
        // brimevio_store preferences file.
        core.preferences.edit().putString("key", "value").commit()
        assertEquals("value", TestSdk.context.getSharedPreferences("brimevio_store", Context.MODE_PRIVATE).getString("key", null))

        val task = UpstreamSenderTask()
        // Injection fills both the task's post office and its upstream sender's with the core
        // singleton.
        core.inject(task)
        assertSame(core.postOffice, task.postOffice)
        assertSame(core.postOffice, task.upstreamSender!!.postOffice)

        // The factory is given providers, so each get builds a new sender while the config inside
        // stays the shared one.
        val sender = SenderFactory({ core.deviceInfo }, { core.httpUtils }, { core.brimevioConfig })
        assertNotSame(sender.get(), sender.get())
        assertSame(core.brimevioConfig, sender.get().brimevioConfig)
    }

    @Test
    fun telephonyManagerIsNullWithoutTelephony() {
        // Reports no telephony service, and getApplicationContext returns this wrapper so the
        // module cannot reach the real application's service.
        val noTelephony = object : ContextWrapper(TestSdk.context) {
            override fun getApplicationContext() = this
            override fun getSystemService(name: String): Any? =
                    if (name == Context.TELEPHONY_SERVICE) null else super.getSystemService(name)
        }
        // A device without telephony must yield null here rather than an exception.
        assertNull(BrimevioComponent(BrimevioModule(noTelephony)).telephonyManager)
    }

    @Test
    fun fcmComponentServesItsSingletonsAndAGeofenceBroadcast() {
        TestSdk.start()
        val fcm = ComponentRegistry.getComponent(FcmComponentApi::class.java) as FcmComponent
        assertSame(fcm.fcmCourier, fcm.fcmCourier)
        assertSame(fcm.tokenManager.geofenceManager, fcm.geofenceManager)
        assertNotSame(fcm.geofenceCourier, fcm.geofenceCourier)
        assertNotSame(fcm.fcmSender, fcm.fcmSender)
        // The geofence intent must be an explicit broadcast to the receiver in this package, and
        // mutable so the system can add the geofence data.
        val pendingIntent = shadowOf(fcm.pendingIntentHolder.pendingIntent)
        assertTrue(pendingIntent.isBroadcast)
        assertEquals(FcmGeofenceReceiver::class.java.name, pendingIntent.savedIntent.component!!.className)
        assertEquals(TestSdk.context.packageName, pendingIntent.savedIntent.`package`)
        assertEquals(PendingIntent.FLAG_MUTABLE, pendingIntent.flags and PendingIntent.FLAG_MUTABLE)
    }

    @Test
    fun configOutlivesItsInstanceAndStoresObjectsAsJson() {
        val core = TestSdk.start()
        core.brimevioConfig.putBoolean("flag", true)
        core.brimevioConfig.putObject("level", LogLevel::class.java, LogLevel.WARN)
        // A fresh instance reads what the first one wrote, so values live in the brimevio_config
        // preferences, not in memory.
        val again = BrimevioConfig(TestSdk.context, DeviceInfo())
        assertTrue(again.getBoolean("flag", false))
        assertEquals(LogLevel.WARN, again.getObject("level", LogLevel::class.java))
        // Objects are stored as JSON, so an enum is kept as its lowercase name in quotes.
        assertEquals("\"warn\"", TestSdk.context.getSharedPreferences("brimevio_config", Context.MODE_PRIVATE).getString("level", null))
    }

    @Test
    fun reportIntervalsAndRegistrationStates() {
        // Seconds in and milliseconds out, so 10 becomes 10_000; zero yields null, meaning no
        // interval.
        assertEquals(10_000L, ReportIntervalParser.parse(10)!!.asLong())
        assertNull(ReportIntervalParser.parse(0))
        // Each state's ordinal maps to the case number one higher, 0 to 1 through 4 to 5; adding
        // or reordering states must keep this table in step.
        val cases = RegistrationState.values().map { RegistrationStateMap.SWITCH_CASES[it.ordinal] }
        assertEquals(listOf(1, 2, 3, 4, 5), cases)
    }
}
