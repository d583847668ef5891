package co.brimevio.plus.hms.location

import android.content.Context
import com.huawei.hms.location.FusedLocationProviderClient

/**
 * Holds a context and the HMS location client, both fixed at construction.
 */
class LocationHelper(val context: Context, val fusedLocationClient: FusedLocationProviderClient)
