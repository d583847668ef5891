package co.brimevio.plus.utils

/**
 * Reads report intervals that the server gives in seconds.
 */
object ReportIntervalParser {
    /**
     * The interval, or null for one that is not positive.
     */
    fun parse(seconds: Int): ReportInterval? = if (seconds > 0) ReportInterval(seconds * 1000L) else null
}

/**
 * An interval of time; [asLong] is its length in milliseconds.
 */
class ReportInterval(private val millis: Long) {
    fun asLong(): Long = millis
}
