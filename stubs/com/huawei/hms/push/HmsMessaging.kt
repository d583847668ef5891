/*
 * Stand-in for HMS Core's push messaging client (com.huawei.hms.push.HmsMessaging), which no
 * package registry here serves. On a device HMS Core sends the messages to the push server; this
 * stand-in keeps each message sent so that it can be read back.
 */
package com.huawei.hms.push

import android.content.Context

class HmsMessaging private constructor() {
    private val sent = mutableListOf<RemoteMessage>()

    /**
     * The messages sent so far, oldest first.
     */
    val sentMessages: List<RemoteMessage> get() = synchronized(sent) { sent.toList() }

    fun send(message: RemoteMessage) {
        synchronized(sent) { sent.add(message) }
    }

    companion object {
        private val instances = mutableMapOf<Context, HmsMessaging>()

        @JvmStatic
        fun getInstance(context: Context): HmsMessaging =
                synchronized(instances) { instances.getOrPut(context.applicationContext) { HmsMessaging() } }
    }
}
