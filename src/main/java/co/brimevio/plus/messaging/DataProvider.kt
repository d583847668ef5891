package co.brimevio.plus.messaging

import io.reactivex.Single

/**
 * Collects a piece of the device's data for the messages sent to the server.
 */
abstract class DataProvider {
    abstract fun provide(): Single<Map<String, Any?>>
}
