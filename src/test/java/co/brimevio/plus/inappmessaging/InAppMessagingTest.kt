package co.brimevio.plus.inappmessaging

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import co.brimevio.plus.TestSdk
import co.brimevio.plus.inappmessaging.action.DismissAction
import co.brimevio.plus.inappmessaging.action.FallbackAction
import co.brimevio.plus.inappmessaging.dagger.InAppMessagingComponent
import co.brimevio.plus.inappmessaging.messages.downstream.DisplayCondition
import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import co.brimevio.plus.inappmessaging.moshi.InAppMessageHandler
import co.brimevio.plus.inappmessaging.moshi.PiamMessageContext
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.DeviceInfo
import co.brimevio.plus.messaging.MessageCodes
import com.sun.net.httpserver.HttpServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class InAppMessagingTest {
    /**
     * A new instance per test, so each test starts the SDK and reads its component.
     */
    private val core = TestSdk.start()
    private val inApp = ComponentRegistry.getComponent(InAppMessagingComponent::class.java)!!
    private val popup get() = inApp.piamPopupView

    @Before
    fun runRxOnTheTestThread() {
        // Trampoline runs io and computation work on the calling thread, so a message is prepared
        // within receive. These plugins are global, hence the reset after each test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    private fun receive(vararg fields: Pair<String, Any?>, code: Int = MessageCodes.PIAM_MESSAGE) {
        TestSdk.receive(mapOf("t" to code.toDouble(), *fields))
        // Showing the popup is posted to the main looper, and idling runs it before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun resumeActivity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun <T : View> find(tag: String): T = popup.contentView.findViewWithTag(tag)

    /**
     * Code 35 messages are the in-app events, each turned into an (event, button) pair in which
     * the button index is a Double.
     */
    private fun sentEvents() = TestSdk.sentMessages().filter { it["t"] == 35.0 }.map { it["event"] to it["button"] }

    @Test
    fun aMessageShowsAsACardWithItsTextsButtonsAndColours() {
        resumeActivity()
        // Colours are parsed from #RRGGBB. "rtl" content aligns right while the title keeps left,
        // and without an image the image view is hidden.
        receive("id" to "m1", "type" to "center", "bg" to "#00FF00",
                "title" to mapOf("text" to "Hello", "color" to "#FF0000", "size" to 20.7),
                "content" to mapOf("text" to "World", "dir" to "rtl"),
                "buttons" to listOf(mapOf("text" to "OK", "color" to "#0000FF"), mapOf("text" to "Later")))

        assertTrue(popup.isShowing)
        // -2 is WRAP_CONTENT for the built card; a custom view gets -1, MATCH_PARENT.
        assertEquals(-2, popup.width)
        assertEquals(Color.GREEN, find<CardView>("piam_container").cardBackgroundColor.defaultColor)
        val title = find<TextView>("piam_title")
        assertEquals("Hello", title.text.toString())
        assertEquals(Color.RED, title.currentTextColor)
        assertEquals(Gravity.LEFT, title.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        assertEquals(Gravity.RIGHT, find<TextView>("piam_content").gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        assertEquals("OK", find<TextView>("btn_0").text.toString())
        assertEquals(Color.BLUE, find<TextView>("btn_0").currentTextColor)
        assertEquals("Later", find<TextView>("btn_1").text.toString())
        assertEquals(View.GONE, find<ImageView>("piam_image").visibility)
        assertEquals(listOf("shown" to null), sentEvents())

        find<View>("piam_close").performClick()
        val custom = TextView(TestSdk.context)
        // From here on, the custom view replaces the built card for every message.
        inApp.piamSettings.customView = custom
        receive("id" to "m2")
        assertEquals(custom, popup.contentView)
        assertEquals(-1, popup.width)
    }

    @Test
    fun clicksReportAndRunTheirActions() {
        resumeActivity()
        val application = shadowOf(TestSdk.context as android.app.Application)
        receive("id" to "m1", "action" to mapOf("type" to "user_activity", "activity" to "app.MainActivity"),
                "buttons" to listOf(mapOf("text" to "Open", "action" to mapOf("type" to "url", "url" to "https://example.com"))))
        // A click on the card runs the message action, starts the activity and closes the popup.
        popup.contentView.performClick()
        assertEquals("app.MainActivity", application.nextStartedActivity.component!!.className)
        assertFalse(popup.isShowing)

        receive("id" to "m2", "buttons" to listOf(mapOf("text" to "Open", "action" to mapOf("type" to "url", "url" to "https://example.com"))))
        find<View>("btn_0").performClick()
        // The button's action is let run on the main looper before its intent is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_VIEW, application.nextStartedActivity.action)

        // An action of unknown type logs and leaves the popup up, but the click is still reported,
        // and closing reports dismissed.
        receive("id" to "m3", "action" to mapOf("type" to "new_kind"))
        popup.contentView.performClick()
        assertTrue(popup.isShowing)
        assertTrue(TestSdk.logs().any { it.contains("In app message action is invalid") })
        find<View>("piam_close").performClick()
        assertFalse(popup.isShowing)
        // A message with id testMessage reports shown but not its click.
        receive("id" to "testMessage")
        popup.contentView.performClick()

        // A button click reports only button_clicked with its index, not clicked as well.
        assertEquals(listOf("shown" to null, "clicked" to null, "shown" to null, "button_clicked" to 0.0,
                "shown" to null, "clicked" to null, "dismissed" to null, "shown" to null), sentEvents())
    }

    @Test
    fun aMessageWaitsForItsEventOrAnActivityAndCancelRemovesIt() {
        // Conditional messages wait: purchase needs that event, on_foreground needs an activity.
        // Code 34 with the same id cancels the pending one, so it never shows.
        receive("id" to "analytics", "condition" to mapOf("event" to "purchase"))
        receive("id" to "foreground", "condition" to mapOf("event" to "on_foreground"))
        receive("id" to "cancelled", "condition" to mapOf("event" to "purchase"))
        receive("id" to "cancelled", code = 34)
        core.brimevioAnalytics.sendEvent("purchase")
        assertFalse(popup.isShowing)

        // Each resumed activity shows one waiting message, analytics first and foreground on the
        // next.
        resumeActivity()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("shown" to null), sentEvents())
        find<View>("piam_close").performClick()

        Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("analytics", "foreground"), TestSdk.sentMessages().filter { it["event"] == "shown" }.map { it["id"] })
        find<View>("piam_close").performClick()

        // A programmatic event fired before the message arrives does not count; only one fired
        // afterwards shows it.
        inApp.programmaticEventBridge.programmaticEventsRelay.accept("promo")
        receive("id" to "programmatic", "condition" to mapOf("event" to "promo"))
        assertFalse(popup.isShowing)
        inApp.programmaticEventBridge.programmaticEventsRelay.accept("promo")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.isShowing)
        assertEquals(listOf("analytics", "foreground", "programmatic"),
                TestSdk.sentMessages().filter { it["event"] == "shown" }.map { it["id"] })
    }

    @Test
    fun aMessageShowsOnTheNextActivityAfterThePreviousOneStops() {
        val previous = Robolectric.buildActivity(Activity::class.java).setup().pause()
        resumeActivity()
        // The message still shows on the resumed activity although the earlier one stops
        // afterwards.
        previous.stop().destroy()
        receive("id" to "m1")
        assertTrue(popup.isShowing)
    }

    @Test
    fun theBannerImageIsDownloadedAndAFailedDownloadStillShows() {
        // Port 0 picks a free port. A real PNG is served so the banner decodes.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val png = File("src/main/res/drawable/piam_close.png").readBytes()
        server.createContext("/banner.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { out -> out.write(png) } }
        server.start()
        try {
            resumeActivity()
            receive("id" to "m1", "image" to "http://127.0.0.1:${server.address.port}/banner.png")
            assertEquals(View.VISIBLE, find<ImageView>("piam_image").visibility)
            find<View>("piam_close").performClick()
            // The server answers an unknown path with 404, yet the message still shows with its
            // image hidden; a null title hides the title view.
            receive("id" to "m2", "image" to "http://127.0.0.1:${server.address.port}/missing.png", "title" to null)
            assertTrue(popup.isShowing)
            assertEquals(View.GONE, find<ImageView>("piam_image").visibility)
            assertEquals(View.GONE, find<TextView>("piam_title").visibility)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun malformedMessagesAreLoggedAndConditionsTakeTheirDefaults() {
        // A message without an id is rejected with a log. Code 34 without an id logs as an
        // unhandled downstream message with its code.
        receive("title" to mapOf("text" to "no id"))
        assertTrue(TestSdk.logs().any { it.contains("Failed to handle in app message") && it.contains("no id") })
        receive(code = 34)
        assertTrue(TestSdk.logs().any { it.contains("Could not handle downstream message") && it.contains("Code=34") })
        // Without gap or count, timeGap defaults to 0 and count to null; start_time is read as
        // ISO-8601 UTC and kept in epoch milliseconds.
        val condition = DeviceInfo().adapter(DisplayCondition::class.java).fromJson("""{"event": "e", "start_time": "2026-01-02T03:04:05Z"}""")!!
        assertEquals(0, condition.timeGap)
        assertEquals(1767323045000L, condition.startTime!!.time)
        assertNull(condition.count)
    }

    @Test
    fun actionsAreReadByTheirTypeAndDoTheirWork() {
        val application = shadowOf(TestSdk.context as android.app.Application)
        val adapter = DeviceInfo().adapter(InAppMessageHandler::class.java)
        val messageContext = PiamMessageContext(PiamMessage("m1"), TestSdk.context, DeviceInfo())
        // Actions are chosen by "type", and an unknown type reads as FallbackAction instead of
        // failing.
        adapter.fromJson("""{"type": "intent", "action": "android.intent.action.DIAL", "data": "tel:123"}""")!!.handle(messageContext)
        assertEquals(Intent.ACTION_DIAL to "tel:123", application.nextStartedActivity.let { it.action to it.dataString })
        // The rate action targets the store app's package with a details link for this app's
        // package name.
        adapter.fromJson("""{"type": "cafe_bazaar_rate"}""")!!.handle(messageContext)
        val rate = application.nextStartedActivity
        assertEquals("com.farsitel.bazaar", rate.`package`)
        assertEquals("bazaar://details?id=" + TestSdk.context.packageName, rate.dataString)
        assertTrue(adapter.fromJson("""{"type": "dismiss"}""") is DismissAction)
        assertTrue(adapter.fromJson("""{"type": "later_kind"}""") is FallbackAction)
    }
}
