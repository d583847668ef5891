package co.brimevio.plus.messaging

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.DeviceInfo
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Upstream parcels waiting for a courier, each as the string map that a courier sends.
 */
class MessageQueue(
        val deviceInfo: DeviceInfo,
        val brimevioConfig: BrimevioConfig,
        val context: Context
) : ConcurrentLinkedQueue<Map<String, String>>()
