package co.brimevio.plus.sentry.config

import co.brimevio.plus.sentry.messages.downstream.SentryConfigMessage
import co.brimevio.plus.utils.ReportIntervalParser
import co.brimevio.plus.utils.log.LogLevel

class SentryConfigHandler(private val dependencies: SentryConfigDependencies)
    : (SentryConfigMessage) -> Unit {

    /**
     * Only fields present in the message are written, so a partial config leaves the other stored
     * Sentry values as they were.
     */
    override fun invoke(configMessage: SentryConfigMessage) {
        with(dependencies) {
            configMessage.enabled?.also {
                brimevioConfig.putBoolean("sentry_enabled", it)
            }
            configMessage.uri?.also {
                brimevioConfig.putString("sentry_dsn", it)
            }
            configMessage.breadcrumbLevel?.also {
                brimevioConfig.putObject("sentry_level", LogLevel::class.java, it)
            }
            configMessage.reportInterval?.also {
                // An interval the parser rejects is stored as 0 rather than being skipped.
                val reportInterval = ReportIntervalParser.parse(it.toInt())?.asLong() ?: 0L
                brimevioConfig.putLong("sentry_report_interval", reportInterval)
            }
        }
    }
}
