/*
 * Component contract extending BrimevioComponent that exposes the HMS config, stores, courier and
 * geofence store. getRouter yields HmsConfig, and getHandler yields the HmsComponents holder that
 * the action classes take.
 */
package co.brimevio.plus.hms.component

import co.brimevio.plus.hms.HmsConfig
import co.brimevio.plus.hms.HmsComponents
import co.brimevio.plus.hms.HmsCourier
import co.brimevio.plus.hms.HmsMessageStore
import co.brimevio.plus.hms.HmsStore
import co.brimevio.plus.hms.geofencing.HmsDataStore
import co.brimevio.plus.internal.BrimevioComponent

interface HmsComponentProvider: BrimevioComponent {
    fun getRouter(): HmsConfig
    fun getHandler(): HmsComponents
    fun getDataStore(): HmsStore
    fun getCourier(): HmsCourier
    fun getMessageStore(): HmsMessageStore
    fun getGeofenceStore(): HmsDataStore
}
