package co.brimevio.plus.sentry.init

import android.content.Context

/**
 * Holds the Context handed to the Sentry module.
 */
class SentryContextHolder(val context: Context)
