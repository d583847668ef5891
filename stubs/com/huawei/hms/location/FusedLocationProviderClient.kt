/*
 * Stand-in for HMS Core's fused location client (com.huawei.hms.location), which no package
 * registry here serves.
 */
package com.huawei.hms.location

import android.content.Context

class FusedLocationProviderClient(val context: Context)

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
