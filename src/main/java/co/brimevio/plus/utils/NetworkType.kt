package co.brimevio.plus.utils

sealed class NetworkType {
    class Wifi(val details: WifiDetails?) : NetworkType()
    class Mobile(val name: String?, val operator: String?) : NetworkType()
    object None : NetworkType()
}

class WifiDetails(val name: String?)
