package co.brimevio.plus.messaging

import co.brimevio.plus.ConnectivityState
import co.brimevio.plus.TestSdk
import co.brimevio.plus.messages.upstream.CheckHiddenAppUpstreamMessage
import com.huawei.hms.push.HmsMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostOfficeTest {
    @Test
    fun eachMessageReachesTheHandlerOfItsCodeAndAFaultyOneIsOnlyLogged() {
        val core = TestSdk.start()
        // Three payloads: an unknown code, a known code whose "subscribe" is not a list, and a
        // well-formed one. The first two are only logged and must not stop the third from being
        // handled.
        TestSdk.receive(
                mapOf("t" to 999.0),
                mapOf("t" to MessageCodes.UPDATE_TOPIC_SUBSCRIPTION.toDouble(), "subscribe" to "not a list"),
                mapOf("t" to MessageCodes.UPDATE_TOPIC_SUBSCRIPTION.toDouble(), "subscribe" to listOf("news")))

        assertEquals(listOf("news"), core.brimevioConfig.getObject(ConnectivityState.TOPICS, List::class.java))
        assertTrue(TestSdk.logs().any { it.contains("No handler for downstream message") && it.contains("Code=999") })
        assertTrue(TestSdk.logs().any { it.contains("Could not handle downstream message") })
    }

    @Test
    fun aSentParcelSettlesAsItIsMarked() {
        val postOffice = TestSdk.start().postOffice
        val delivered = postOffice.sendMessage(CheckHiddenAppUpstreamMessage(false))
        val failed = postOffice.sendMessage(CheckHiddenAppUpstreamMessage(true))

        val sent = HmsMessaging.getInstance(TestSdk.context).sentMessages
        assertEquals(listOf(mapOf("t" to 29.0, "hidden" to false), mapOf("t" to 29.0, "hidden" to true)), TestSdk.sentMessages())
        val error = IllegalStateException("rejected")
        // These are marked out of sending order. Each result follows the id it is marked with, so
        // the second send fails with this exact error and the first still completes.
        postOffice.markFailed(sent[1].messageId!!, "hms", error)
        postOffice.markDelivered(sent[0].messageId!!, "hms")

        delivered.blockingAwait()
        assertEquals(error, failed.blockingGet())
    }
}
