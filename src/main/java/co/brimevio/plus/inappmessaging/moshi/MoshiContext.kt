/*
 * Pairs an Android Context with a DeviceInfo value held in the moshi property.
 */
package co.brimevio.plus.inappmessaging.moshi

import android.content.Context
import co.brimevio.plus.internal.DeviceInfo

class MoshiContext(
        val moshi: DeviceInfo,
        val context: Context)
