package co.brimevio.plus.utils

import android.content.Context
import co.brimevio.plus.internal.DeviceInfo

class ReportBuilder(val deviceInfo: DeviceInfo, val context: Context)
