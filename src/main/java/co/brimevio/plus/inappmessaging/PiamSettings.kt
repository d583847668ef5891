package co.brimevio.plus.inappmessaging

import android.view.View

/**
 * The app's choices for how in-app messages look: a layout of its own, or a view of its own.
 */
class PiamSettings {
    /**
     * The layout to inflate for each message, 0 for the SDK's own.
     */
    var customLayout: Int = 0

    /**
     * Null unless the app sets a view of its own.
     */
    var customView: View? = null

    fun layoutId(): Int = customLayout
}
