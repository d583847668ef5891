package co.brimevio.plus.messaging

import co.brimevio.plus.AppManifest
import co.brimevio.plus.internal.BrimevioConfig

class MessageStore(val brimevioConfig: BrimevioConfig, val appManifest: AppManifest)
