package co.brimevio.plus.utils.log

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Makes a [LogRecord] of each call and writes it to every handler added.
 */
open class BrimevioLogger {
    /**
     * [args] are the tags of the call; [defaultLevel] stands where a record has no [level].
     */
    class LogRecord(
            val level: LogLevel?,
            val args: List<String>,
            val message: String?,
            val extras: Map<String, Any?>,
            val throwable: Throwable?
    ) {
        val defaultLevel: LogLevel = LogLevel.INFO
    }

    private val handlers = CopyOnWriteArraySet<LogHandler>()

    /**
     * A handler with the name of one already added takes its place.
     */
    fun addHandler(handler: LogHandler) {
        handlers.remove(handler)
        handlers.add(handler)
    }

    fun log(tag: String, arg: String, message: String, vararg extras: Pair<String, Any?>) =
            write(null, listOf(tag, arg), message, extras, null)

    fun logError(tag: String, arg: String, message: String, throwable: Throwable?, vararg extras: Pair<String, Any?>) =
            write(LogLevel.ERROR, listOf(tag, arg), message, extras, throwable)

    fun debug(tag: String, message: String, vararg extras: Pair<String, Any?>) =
            write(LogLevel.DEBUG, listOf(tag), message, extras, null)

    fun info(tag: String, message: String, vararg extras: Pair<String, Any?>) =
            write(LogLevel.INFO, listOf(tag), message, extras, null)

    fun warn(tag: String, message: String, vararg extras: Pair<String, Any?>) =
            write(LogLevel.WARN, listOf(tag), message, extras, null)

    fun error(tag: String, message: String, vararg extras: Pair<String, Any?>) =
            write(LogLevel.ERROR, listOf(tag), message, extras, null)

    private fun write(level: LogLevel?, args: List<String>, message: String,
                      extras: Array<out Pair<String, Any?>>, throwable: Throwable?) {
        val record = LogRecord(level, args, message, mapOf(*extras), throwable)
        handlers.forEach { it.log(record) }
    }
}
