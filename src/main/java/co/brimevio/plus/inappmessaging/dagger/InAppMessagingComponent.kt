package co.brimevio.plus.inappmessaging.dagger

import co.brimevio.plus.component.AppComponent
import co.brimevio.plus.inappmessaging.PiamController
import co.brimevio.plus.inappmessaging.PiamInteractionManager
import co.brimevio.plus.inappmessaging.PiamSettings
import co.brimevio.plus.inappmessaging.display.CardMessageDisplay
import co.brimevio.plus.inappmessaging.display.DisplayBase
import co.brimevio.plus.inappmessaging.display.MessageDisplay
import co.brimevio.plus.inappmessaging.display.PiamPopupView
import co.brimevio.plus.inappmessaging.events.AnalyticsEventBridge
import co.brimevio.plus.inappmessaging.events.ForegroundEventBridge
import co.brimevio.plus.inappmessaging.events.ProgrammaticEventBridge
import co.brimevio.plus.inappmessaging.lifecycle.CurrentActivityTracker
import co.brimevio.plus.inappmessaging.moshi.MoshiContext
import co.brimevio.plus.internal.BrimevioComponent
import co.brimevio.plus.utils.FileDownloader
import io.reactivex.Flowable

/**
 * The in-app messaging component, written by hand: it holds the module's objects and fills the
 * displays' injected fields, each type's own.
 */
internal class InAppMessagingComponent(core: AppComponent) : BrimevioComponent {
    val context = core.context
    /**
     * Each object is created once per component and shared by every display it injects.
     */
    val piamSettings = PiamSettings()
    val piamInteractionManager = PiamInteractionManager(core.postOffice)
    val piamPopupView = PiamPopupView(context)
    val fileDownloader = FileDownloader()
    val moshiContext = MoshiContext(core.deviceInfo, context)
    /**
     * The same tracker is given to the controller, so both see the same current activity.
     */
    val activityTracker = CurrentActivityTracker()
    val analyticsEventBridge = AnalyticsEventBridge(core.brimevioAnalytics)
    val foregroundEventBridge = ForegroundEventBridge(core.lifecycle)
    val programmaticEventBridge = ProgrammaticEventBridge()
    /**
     * The three event sources are merged into one stream, so the controller sees event names but
     * not which bridge sent them.
     */
    val piamController = PiamController(activityTracker, Flowable.merge(analyticsEventBridge.events,
            foregroundEventBridge.foregroundEvents, programmaticEventBridge.programmaticEvents).toObservable())

    /**
     * The overloads are chosen by the argument's declared type, and each one sets only its own
     * type's fields. A display gets the other fields only through their own inject calls.
     */
    fun inject(display: DisplayBase) {
        display.piamPopupView = piamPopupView
        display.context = context
        display.piamInteractionManager = piamInteractionManager
    }

    fun inject(display: MessageDisplay) {
        display.fileDownloader = fileDownloader
        display.moshiContext = moshiContext
    }

    fun inject(display: CardMessageDisplay) {
        display.piamSettings = piamSettings
    }
}
