package co.brimevio.plus.analytics

interface AnalyticsEventListener {
    fun onEvent(event: String)
}
