package co.brimevio.plus.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

class ThreadScheduler(val context: Context, val telephonyManager: TelephonyManager?) {
    /**
     * The type of the active network: wifi with its name, mobile with its operator's name and
     * code, or none.
     */
    @Suppress("DEPRECATION")
    val networkType: NetworkType
        get() {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivity.activeNetworkInfo
            return when {
                network == null || !network.isConnected -> NetworkType.None
                network.type == ConnectivityManager.TYPE_WIFI -> {
                    val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                    NetworkType.Wifi(wifi?.connectionInfo?.let { WifiDetails(it.ssid?.removeSurrounding("\"")) })
                }
                network.type == ConnectivityManager.TYPE_MOBILE ->
                    NetworkType.Mobile(telephonyManager?.networkOperatorName, telephonyManager?.networkOperator)
                else -> NetworkType.None
            }
        }
}
