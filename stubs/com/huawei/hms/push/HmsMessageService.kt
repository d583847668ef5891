/*
 * Stand-in for HMS Core's messaging service base (com.huawei.hms.push.HmsMessageService), which
 * no package registry here serves. On a device HMS Core starts the app's subclass and calls these
 * methods with its push events; here whoever plays HMS Core calls them.
 */
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onMessageSent(msgId: String) {}

    open fun onSendError(msgId: String, exception: Exception?) {}

    open fun onNewToken(token: String) {}
}
