package co.brimevio.plus.downstream

import android.content.Context
import co.brimevio.plus.ConnectivityState
import co.brimevio.plus.DeviceIdProvider
import co.brimevio.plus.TestSdk
import co.brimevio.plus.messages.upstream.CheckHiddenAppUpstreamMessage
import co.brimevio.plus.messaging.MessageCodes
import co.brimevio.plus.messaging.RegistrationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownstreamHandlersTest {
    /**
     * JUnit builds a new instance per test, so each test starts the SDK afresh.
     */
    private val core = TestSdk.start()
    private val store get() = TestSdk.context.getSharedPreferences("brimevio_config", Context.MODE_PRIVATE)

    /**
     * Codes go in as Double, the way untyped JSON numbers decode.
     */
    private fun message(code: Int, vararg fields: Pair<String, Any?>) = mapOf("t" to code.toDouble(), *fields)

    @Test
    fun configAndTopicUpdatesAreKept() {
        // Config values are stored by type, and 5.0 is kept as the long 5. Topic updates apply in
        // order: subscribing to a and b, then to c while dropping a, leaves b and c.
        TestSdk.receive(message(MessageCodes.UPDATE_CONFIG, "config" to mapOf("on" to true, "name" to "x", "size" to 5.0)),
                message(MessageCodes.UPDATE_TOPIC_SUBSCRIPTION, "subscribe" to listOf("a", "b")),
                message(MessageCodes.UPDATE_TOPIC_SUBSCRIPTION, "subscribe" to listOf("c"), "unsubscribe" to listOf("a")))
        assertTrue(store.getBoolean("on", false))
        assertEquals("x", store.getString("name", null))
        assertEquals(5L, store.getLong("size", 0))
        assertEquals(listOf("b", "c"), core.brimevioConfig.getObject(ConnectivityState.TOPICS, List::class.java))
    }

    @Test
    fun registrationResponsesAreRecordedForTheNextProvider() {
        val courier = core.postOffice.receiverCourier
        // Without a receiver courier the registration response is dropped with a log and nothing
        // is recorded.
        core.postOffice.receiverCourier = null
        core.postOffice.sendMessage(CheckHiddenAppUpstreamMessage(true))
        TestSdk.receive(message(MessageCodes.REGISTRATION_RESPONSE, "status" to "successful", "registration_id" to "r1"))
        assertFalse(core.deviceIdProvider.isRegistered)
        assertNull(store.getString(DeviceIdProvider.REGISTRATION_ID, null))
        assertTrue(TestSdk.logs().any { it.contains("no receiver courier is available") })

        core.postOffice.receiverCourier = courier
        TestSdk.receive(message(MessageCodes.REGISTRATION_RESPONSE, "status" to "successful", "registration_id" to "r1"))
        // A later response without registration_id keeps r1.
        TestSdk.receive(message(MessageCodes.REGISTRATION_RESPONSE, "status" to "successful"))
        assertTrue(core.deviceIdProvider.isRegistered)
        assertEquals("r1", store.getString(DeviceIdProvider.REGISTRATION_ID, null))
        assertEquals(RegistrationState.REGISTRATION_SYNCED,
                core.brimevioConfig.getObject(DeviceIdProvider.REGISTRATION_STATE, RegistrationState::class.java))
        // Only the hidden-app check reaches HMS; the registration responses send nothing back.
        assertEquals(listOf(mapOf("t" to 29.0, "hidden" to true)), TestSdk.sentMessages())

        TestSdk.receive(message(MessageCodes.REGISTRATION_RESPONSE, "status" to "failed"))
        // A failed response only logs. The double space and empty Error are matched literally.
        assertTrue(TestSdk.logs().any { it.contains("Registration failed response received  {Error=}") })
    }

    @Test
    fun checksAndDebugCommandsSendTheirAnswers() {
        // The known debug command answers as HIDDEN_APP_CHECK does, and the unknown one only logs.
        // The courier check answers with reason "t23_cmd" and the stored couriers, which are none
        // here.
        TestSdk.receive(message(MessageCodes.HIDDEN_APP_CHECK),
                message(MessageCodes.COURIER_UPDATE_CHECK),
                message(MessageCodes.RUN_DEBUG_COMMAND, "command" to "hidden_app_check"),
                message(MessageCodes.RUN_DEBUG_COMMAND, "command" to "no_such_command"))
        assertEquals(listOf(mapOf("t" to 29.0, "hidden" to true),
                mapOf("t" to 10.0, "reason" to "t23_cmd", "couriers" to emptyMap<String, String>()),
                mapOf("t" to 29.0, "hidden" to true)), TestSdk.sentMessages())
        assertEquals(RegistrationState.REGISTRATION_SYNCING,
                core.brimevioConfig.getObject(DeviceIdProvider.REGISTRATION_STATE, RegistrationState::class.java))
        assertTrue(TestSdk.logs().any { it.contains("Unknown debug command") })
    }

    @Test
    fun sentryConfigKeepsTheFieldsGiven() {
        TestSdk.receive(message(MessageCodes.SENTRY_CONFIG, "enabled" to true, "dsn" to "https://key@sentry.example/1",
                "level" to "warn", "report_interval" to 60.0))
        // A second config changes only the fields it carries, so dsn and level stay; a negative
        // interval is stored as 0.
        TestSdk.receive(message(MessageCodes.SENTRY_CONFIG, "enabled" to false, "report_interval" to -1.0))
        assertFalse(store.getBoolean("sentry_enabled", true))
        assertEquals("https://key@sentry.example/1", store.getString("sentry_dsn", null))
        assertEquals("\"warn\"", store.getString("sentry_level", null))
        assertEquals(0L, store.getLong("sentry_report_interval", 1))
    }
}
