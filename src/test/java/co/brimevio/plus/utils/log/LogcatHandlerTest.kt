package co.brimevio.plus.utils.log

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogcatHandlerTest {
    private val logger = BrimevioLogger()

    @Test
    fun recordsAtOrAboveTheLevelAreWrittenWithTheirArgsAndExtras() {
        logger.addHandler(LogcatHandler("Brimevio", LogLevel.INFO, true, true))
        logger.debug("Hidden", "below the level")
        logger.warn("Registration", "warned", "Id" to 7)
        logger.log("Messaging", "HMS", "logged at the default level")
        val error = IllegalStateException("boom")
        logger.logError("InAppMessaging", "Action", "failed", error)

        // Other tags can reach ShadowLog, so only this handler's prefix is checked.
        val logs = ShadowLog.getLogs().filter { it.tag.startsWith("Brimevio") }
        // The debug line is below INFO and is dropped, and log() with no level is written at INFO.
        assertEquals(listOf("Brimevio Registration", "Brimevio Messaging , HM", "Brimevio InAppMessaging"), logs.map { it.tag })
        assertEquals(listOf(Log.WARN, Log.INFO, Log.ERROR), logs.map { it.type })
        assertEquals("warned  {Id=7}", logs[0].msg)
        assertEquals(error, logs[2].throwable)
    }

    @Test
    fun aNullLevelLogsNothing() {
        // With no level set, even errors are not written.
        logger.addHandler(LogcatHandler("Brimevio", null, false, false))
        logger.error("Registration", "failed")
        assertTrue(ShadowLog.getLogs().none { it.tag.startsWith("Brimevio") })
    }
}
