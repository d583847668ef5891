/*
 * Stand-in for HMS Core's instance id client (com.huawei.hms.aaid.HmsInstanceId), which no
 * package registry here serves.
 */
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor(val context: Context) {
    companion object {
        @JvmStatic
        fun getInstance(context: Context) = HmsInstanceId(context.applicationContext)
    }
}
