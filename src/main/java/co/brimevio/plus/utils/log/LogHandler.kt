package co.brimevio.plus.utils.log

/**
 * Log handler
 *
 * Defines a handler which is called when a new log message save to be saved.
 *
 */
abstract class LogHandler {
    abstract val name: String
    abstract fun log(record: BrimevioLogger.LogRecord?)

    /**
     * Handlers of the same class and name count as equal, so a collection keyed on handlers keeps
     * only one per name.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogHandler

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
