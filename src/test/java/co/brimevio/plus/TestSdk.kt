package co.brimevio.plus

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import co.brimevio.plus.di.BrimevioComponent
import co.brimevio.plus.hms.utils.HmsAvailability
import co.brimevio.plus.internal.DeviceInfo
import co.brimevio.plus.messaging.DownstreamParcel
import com.huawei.hms.push.HmsMessaging
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Test helper: starts the SDK as Android does, on a device with HMS Core and the app's HMS app id
 * unless told otherwise, and reads what it sent through HMS.
 */
object TestSdk {
    /**
     * Looked up on each read, so it follows the application Robolectric sets up for the current
     * test.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun start(hms: Boolean = true): BrimevioComponent {
        if (hms) {
            // HMS counts as available only with the HMS Core package installed and an app id in
            // the app's manifest metadata; hms = false leaves both out.
            val packageManager = shadowOf(context.packageManager)
            packageManager.installPackage(PackageInfo().apply { packageName = HmsAvailability.HMS_CORE_PACKAGE })
            // The value must carry the "appid=" prefix; a bare id reads as empty.
            packageManager.getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
                    Bundle().apply { putString("com.huawei.hms.client.appid", "appid=123") }
        }
        // Robolectric creates the init provider as Android would, and that sets up the component
        // returned next.
        Robolectric.setupContentProvider(BrimevioInitProvider::class.java)
        return SdkRuntime.component
    }

    /**
     * Hands the post office a parcel of these messages, as a courier does.
     */
    fun receive(vararg messages: Map<String, Any?>) =
            SdkRuntime.component.postOffice.receive(DownstreamParcel("parcel", messages.toList()))

    /**
     * The upstream messages sent through HMS so far, each with its code under "t".
     */
    fun sentMessages(): List<Map<*, *>> = HmsMessaging.getInstance(context).sentMessages.flatMap {
        // Each sent HMS message holds its batch as a JSON list under "messages". Read untyped,
        // numbers come back as Double, which is why codes compare as 29.0. getValue throws if the
        // key is absent.
        DeviceInfo().adapter(List::class.java).fromJson(it.dataOfMap.getValue("messages"))!!.map { m -> m as Map<*, *> }
    }

    /**
     * Each line reads "tag: message", and the tests match it with contains.
     */
    fun logs(): List<String> = ShadowLog.getLogs().map { "${it.tag}: ${it.msg}" }
}
