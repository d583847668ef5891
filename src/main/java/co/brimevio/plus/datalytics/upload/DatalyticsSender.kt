package co.brimevio.plus.datalytics.upload

import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.DeviceInfo
import co.brimevio.plus.utils.HttpUtils

class DatalyticsSender(val deviceInfo: DeviceInfo, val httpUtils: HttpUtils, val brimevioConfig: BrimevioConfig)
