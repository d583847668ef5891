/*
 * Shared hub for the HMS actions: it holds the post office, the service manager, one event relay
 * and lazily built JSON adapters.
 */
package co.brimevio.plus.hms

import co.brimevio.plus.internal.DeviceInfo
import co.brimevio.plus.messaging.DownstreamParcel
import co.brimevio.plus.messaging.PostOffice
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.moshi.JsonAdapter

class HmsRegistrar(
        val postOffice: PostOffice,
        val moshi: DeviceInfo,
        val hmsServiceManager: HmsServiceManager
) {
    /**
     * Hot relay with no buffer, so a subscriber sees only events published after it subscribes.
     */
    val events: PublishRelay<MessageEvent> = PublishRelay.create<MessageEvent>()

    /**
     * Built once, on first access.
     */
    val parcelAdapter: JsonAdapter<DownstreamParcel> by lazy { moshi.adapter(DownstreamParcel::class.java) }
    val anyAdapter: JsonAdapter<Any> by lazy { moshi.adapter(Any::class.java) }
}
