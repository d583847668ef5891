package co.brimevio.plus.hms

import co.brimevio.plus.AppManifest

class HmsManifest(
        private val appManifest: AppManifest
) {
    /**
     * Reads the HMS app id from the `com.huawei.hms.client.appid` metadata.
     * Returns an empty string if the value has no part after a separator.
     */
    fun getAppId(): String {
        // The value is split on "=", "#" or ":" and the second piece is taken, so "appid=123"
        // gives "123"; a value without separator gives "".
        return appManifest.getMetaData("com.huawei.hms.client.appid", "nothing")
                .split("=", "#", ":")
                .let { if (it.size < 2) "" else it[1] }
    }
}
