package co.brimevio.plus.inappmessaging.display

import android.app.Activity
import android.content.Context
import android.view.View
import co.brimevio.plus.inappmessaging.PiamInteractionManager
import co.brimevio.plus.inappmessaging.dagger.InAppMessagingComponent
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry
import javax.inject.Inject

/**
 * Base class containing details and behaviors of a message display popup.
 */
internal abstract class DisplayBase {
    /**
     * Injection runs in the base initializer, before any subclass initializer. If the in-app
     * messaging component is not registered, construction fails with
     * ComponentNotAvailableException.
     */
    init {
        val component = ComponentRegistry.getComponent(InAppMessagingComponent::class.java)
                ?: throw ComponentNotAvailableException("inappmessaging")
        component.inject(this)
    }

    /**
     * These fields are set only by the injection above. Reading one before it has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var piamPopupView: PiamPopupView

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var piamInteractionManager: PiamInteractionManager

    /**
     * Creates the view of the message popup.
     */
    abstract fun createView() : View

    /**
     * Returns a configuration object specifying type, gravity and width/height of the popup window.
     */
    abstract fun getWindowConfiguration() : PiamWindowConfiguration

    /**
     * Returns a boolean value indicating whether this popup is dismissed
     */
    abstract fun isDismissed() : Boolean

    /**
     * Dismisses this display's popup view
     */
    abstract fun dismiss()

    /**
     * Shows the popup view in a given activity.
     */
    abstract fun show(activity: Activity?)
}
