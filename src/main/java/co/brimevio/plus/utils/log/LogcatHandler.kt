package co.brimevio.plus.utils.log

import android.util.Log

/**
 * A simple log handler that writes log messages to the Android logcat
 *
 * @param logTag The tag used for the log messages
 * @param level An optional level of log messages that must be written.
 *              Messages below this level will not be logged.
 *              If this value is null, no messages will be logged.
 * @param includeExtras If true, extra parameters of log messages will be written on logcat
 *                      messages
 * @param includeArgs If true, the record's arguments will be included in the tag of
 *                    log messages. This might cause [logTag] + arguments to exceed the length limit
 *                    for the tag. In that case, the tag will be truncated.
 */
class LogcatHandler(private val logTag: String,
                    private val level: LogLevel?,
                    private val includeExtras: Boolean,
                    private val includeArgs: Boolean) : LogHandler() {
    override val name: String = "LOGCAT"

    /**
     * A null record or a null level makes this a no-op, so a handler built with a null level logs
     * nothing.
     */
    override fun log(record: BrimevioLogger.LogRecord?) {
        record ?: return
        level ?: return

        // The record's own level wins; defaultLevel is used only when it is null.
        val finalLevel = record.level ?: record.defaultLevel
        // Return if log level is lower than the defined level
        if (level > finalLevel) return

        // With args the tag becomes "<logTag> a , b"; for example, tag "Brimevio" with args [x, y]
        // gives "Brimevio x , y".
        val finalTag = if (includeArgs) {
            "$logTag ${record.args.joinToString(" , ")}"
        } else {
            logTag
        }.let { if (it.length > 23) it.substring(0, 23) else it } // Truncate the tag to at most 23 letters

        // Prints message  and extra content in a single line
        val message = (record.message ?: "").let {
            // Extras are appended after two spaces so the message and its extras stay on one
            // logcat line.
            if (!includeExtras) it else "${it}  ${record.extras}"
        }
        val t = record.throwable

        // Without a throwable the two-argument Log calls are used, so no stack trace is printed.
        if (t == null) {
            when (finalLevel) {
                LogLevel.TRACE -> Log.v(finalTag, message)
                LogLevel.DEBUG -> Log.d(finalTag, message)
                LogLevel.INFO -> Log.i(finalTag, message)
                LogLevel.WARN -> Log.w(finalTag, message)
                LogLevel.ERROR -> Log.e(finalTag, message)
                LogLevel.WTF -> Log.wtf(finalTag, message)
            }
        } else {
            when (finalLevel) {
                LogLevel.TRACE -> Log.v(finalTag, message, t)
                LogLevel.DEBUG -> Log.d(finalTag, message, t)
                LogLevel.INFO -> Log.i(finalTag, message, t)
                LogLevel.WARN -> Log.w(finalTag, message, t)
                LogLevel.ERROR -> Log.e(finalTag, message, t)
                LogLevel.WTF -> Log.wtf(finalTag, message, t)
            }
        }
    }
}
