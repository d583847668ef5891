package co.brimevio.plus.sentry.config

import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messaging.PostOffice

/**
 * Sentry config dependencies
 */
class SentryConfigDependencies(
        val postOffice: PostOffice,
        val brimevioConfig: BrimevioConfig)
