package co.brimevio.plus.downstream

import co.brimevio.plus.ConnectionStateProvider
import co.brimevio.plus.ConnectivityState
import co.brimevio.plus.DeviceIdProvider
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.utils.BackgroundTracker

/**
 * What the downstream handlers work with.
 */
class ConnectivityMonitor(
        val postOffice: PostOffice,
        val configUpdater: ConnectionStateProvider,
        val deviceIdProvider: DeviceIdProvider,
        val topicSubscriptions: ConnectivityState,
        val brimevioConfig: BrimevioConfig,
        val backgroundTracker: BackgroundTracker
)
