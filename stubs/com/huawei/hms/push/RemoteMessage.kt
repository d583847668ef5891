/*
 * Stand-in for HMS Core's push message (com.huawei.hms.push.RemoteMessage), which no package
 * registry here serves: the fields the SDK reads, and a Builder to make one.
 */
package com.huawei.hms.push

class RemoteMessage private constructor(
        val to: String,
        val messageId: String?,
        val dataOfMap: Map<String, String>,
        val sentTime: Long,
        val originalUrgency: Int
) {
    class Builder(private val to: String) {
        private var messageId: String? = null
        private val data = mutableMapOf<String, String>()

        fun setMessageId(messageId: String?) = apply { this.messageId = messageId }

        fun setData(data: Map<String, String>) = apply { this.data.clear(); this.data.putAll(data) }

        fun build() = RemoteMessage(to, messageId, data.toMap(), System.currentTimeMillis(), PRIORITY_UNKNOWN)
    }

    companion object {
        const val PRIORITY_UNKNOWN = 0
    }
}
