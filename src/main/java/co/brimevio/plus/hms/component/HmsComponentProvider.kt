package co.brimevio.plus.hms.component

import co.brimevio.plus.hms.HmsConfig
import co.brimevio.plus.hms.HmsComponents
import co.brimevio.plus.hms.HmsCourier
import co.brimevio.plus.hms.HmsMessageStore
import co.brimevio.plus.hms.HmsStore
import co.brimevio.plus.hms.data.HmsDataStore
import co.brimevio.plus.internal.BrimevioComponent

/**
 * Exposes the HMS objects to the rest of the component graph.
 */
interface HmsComponentProvider: BrimevioComponent {
    fun config(): HmsConfig
    fun components(): HmsComponents
    fun store(): HmsStore
    fun courier(): HmsCourier
    fun messageStore(): HmsMessageStore
    fun dataStore(): HmsDataStore
}
