package co.brimevio.plus.hms

import android.app.PendingIntent
import co.brimevio.plus.ConnectivityState
import co.brimevio.plus.TestSdk
import co.brimevio.plus.hms.component.HmsComponentProvider
import co.brimevio.plus.hms.geofence.HmsGeofenceReceiver
import co.brimevio.plus.internal.BrimevioException
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.messages.upstream.CheckHiddenAppUpstreamMessage
import com.huawei.hms.push.HmsMessaging
import com.huawei.hms.push.RemoteMessage
import com.huawei.hms.push.SendException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HmsCourierTest {
    private fun hms() = ComponentRegistry.getComponent(HmsComponentProvider::class.java)!!

    /**
     * Robolectric builds and creates a new service on every call.
     */
    private fun service() = Robolectric.setupService(HmsService::class.java)

    @Test
    fun componentSharesItsSingletonsAndAGeofenceBroadcast() {
        TestSdk.start()
        val hms = hms()
        // Router and registrar are shared, while the stores are built per call; every data store
        // still holds the one geofence store.
        assertSame(hms.getRouter(), hms.getRouter())
        assertSame(hms.getHandler().registrar, hms.getCourier().registrar)
        assertNotSame(hms.getMessageStore(), hms.getMessageStore())
        assertNotSame(hms.getDataStore(), hms.getDataStore())
        assertSame(hms.getGeofenceStore(), hms.getDataStore().hmsDataStore)
        // The geofence intent must be an explicit, mutable broadcast with this fixed action.
        val pendingIntent = shadowOf(hms.getGeofenceStore().pendingIntent)
        assertTrue(pendingIntent.isBroadcast)
        assertEquals(HmsGeofenceReceiver::class.java.name, pendingIntent.savedIntent.component!!.className)
        assertEquals("co.brimevio.plus.hms.ACTION_PROCESS_LOCATION", pendingIntent.savedIntent.action)
        assertEquals(PendingIntent.FLAG_MUTABLE, pendingIntent.flags and PendingIntent.FLAG_MUTABLE)
    }

    @Test
    fun hmsIsAvailableOnlyWithAnAppIdAndHmsCore() {
        val core = TestSdk.start()
        val manifest = HmsManifest(core.appManifest)
        assertEquals("123", manifest.getAppId())
        assertTrue(HmsServiceManager(TestSdk.context, manifest).isHmsAvailable)

        // A bare "123" without the "appid=" prefix reads as empty. With no app id, HMS counts as
        // unavailable even with HMS Core installed, and the instance id and messaging are then
        // null.
        shadowOf(TestSdk.context.packageManager).getInternalMutablePackageInfo(TestSdk.context.packageName)
                .applicationInfo!!.metaData.putString("com.huawei.hms.client.appid", "123")
        assertEquals("", manifest.getAppId())
        val noAppId = HmsServiceManager(TestSdk.context, manifest)
        assertFalse(noAppId.isHmsAvailable)
        assertNull(noAppId.getInstanceId())
        assertNull(noAppId.getHmsMessaging())
    }

    @Test
    fun aParcelFromHmsReachesItsHandlerAndAMalformedOneIsDropped() {
        val core = TestSdk.start()
        // The parcel's JSON must sit under the "data" key; this one is a topic update.
        service().onMessageReceived(RemoteMessage.Builder("device").setMessageId("m1")
                .setData(mapOf("data" to """{"messages": [{"t": 21, "subscribe": ["sports"]}]}""")).build())
        assertEquals(listOf("sports"), core.brimevioConfig.getObject(ConnectivityState.TOPICS, List::class.java))

        // A parcel without "data" is dropped with a log that names it as HMSID_ plus its message
        // id.
        service().onMessageReceived(RemoteMessage.Builder("device").setMessageId("m2")
                .setData(mapOf("messages" to "{}")).build())
        assertTrue(TestSdk.logs().any { it.contains("Could not parse received downstream parcel") && it.contains("HMSID_m2") })
    }

    @Test
    fun sendOutcomesFromHmsSettleTheParcels() {
        val postOffice = TestSdk.start().postOffice
        // Each send returns an outcome that settles when the service reports on that message id.
        val outcomes = List(3) { postOffice.sendMessage(CheckHiddenAppUpstreamMessage(true)) }
        val ids = HmsMessaging.getInstance(TestSdk.context).sentMessages.map { it.messageId!! }

        service().onMessageSent(ids[0])
        service().onSendError(ids[1], SendException(907122041))
        // A send error without an exception still fails the send, as a plain BrimevioException.
        service().onSendError(ids[2], null)
        outcomes[0].blockingAwait()
        // Completable.blockingGet returns the error rather than throwing it.
        assertTrue(outcomes[1].blockingGet() is HmsParcelTooBigException)
        assertTrue(outcomes[2].blockingGet() is BrimevioException)
    }

    @Test
    fun aNewTokenUpdatesTheHmsCourier() {
        TestSdk.start()
        // A new token goes out as a courier update keyed "HMS", with reason "courier_update".
        service().onNewToken("token-1")
        assertEquals(listOf(mapOf("t" to 10.0, "reason" to "courier_update", "couriers" to mapOf("HMS" to "token-1"))),
                TestSdk.sentMessages())
    }

    @Test
    fun withoutHmsNothingIsSent() {
        // Without HMS Core nothing reaches HmsMessaging, and the send only logs.
        TestSdk.start(hms = false).postOffice.sendMessage(CheckHiddenAppUpstreamMessage(true))
        assertTrue(HmsMessaging.getInstance(TestSdk.context).sentMessages.isEmpty())
        assertTrue(TestSdk.logs().any { it.contains("HmsMessaging is not available") })
    }
}
