package co.brimevio.plus

import co.brimevio.plus.analytics.AnalyticsEventListener
import co.brimevio.plus.internal.BrimevioConfig
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Takes the app's analytics events and tells each listener their names.
 */
class BrimevioAnalytics(val brimevioConfig: BrimevioConfig) {
    private val listeners = CopyOnWriteArrayList<AnalyticsEventListener>()

    fun addEventListener(listener: AnalyticsEventListener) {
        listeners.add(listener)
    }

    fun sendEvent(name: String) = listeners.forEach { it.onEvent(name) }
}
