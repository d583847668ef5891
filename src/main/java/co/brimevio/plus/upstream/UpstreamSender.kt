package co.brimevio.plus.upstream

import co.brimevio.plus.internal.DeviceInfo
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.PostOffice

class UpstreamSender(val postOffice: PostOffice, val messageStore: MessageStore, val deviceInfo: DeviceInfo)
