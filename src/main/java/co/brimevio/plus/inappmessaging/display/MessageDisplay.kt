/*
 * Shows a message as a popup window. show() downloads the optional banner image, hands it to the
 * subclass through setBannerImage, and on completion builds the view with createView. It then
 * places the view in the injected popup with the sizes from getWindowConfiguration. bindListeners
 * wires the whole view, the close view and each generated button to report clicks and run their
 * actions. The dismissed flag starts true, turns false only after showAtLocation, and goes back to
 * true on dismiss.
 */
package co.brimevio.plus.inappmessaging.display

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import androidx.core.widget.PopupWindowCompat
import co.brimevio.plus.inappmessaging.ButtonClickEvent
import co.brimevio.plus.inappmessaging.MessageClickEvent
import co.brimevio.plus.inappmessaging.action.FallbackAction
import co.brimevio.plus.inappmessaging.dagger.InAppMessagingComponent
import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import co.brimevio.plus.inappmessaging.messages.upstream.InAppActionMessage
import co.brimevio.plus.inappmessaging.moshi.PiamMessageContext
import co.brimevio.plus.inappmessaging.moshi.MoshiContext
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.internal.cpuThread
import co.brimevio.plus.internal.ioThread
import co.brimevio.plus.internal.uiThread
import co.brimevio.plus.utils.FileDownloader
import co.brimevio.plus.utils.log.DefaultLogger
import co.brimevio.plus.utils.rx.composeChain
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Contains logic for displaying messages in a popup view.
 */
internal abstract class MessageDisplay : DisplayBase() {
    /**
     * Injecting again through this subclass type fills fileDownloader and moshiContext,
     * which the base injection leaves unset.
     */
    init {
        val component = ComponentRegistry.getComponent(InAppMessagingComponent::class.java)
                ?: throw ComponentNotAvailableException("inappmessaging")
        component.inject(this)
    }
    protected abstract val message: PiamMessage

    @Inject
    lateinit var fileDownloader: FileDownloader

    @Inject
    lateinit var moshiContext: MoshiContext

    /**
     * Starting true makes isDismissed report true before anything has been shown.
     */
    protected var dismissed: Boolean = true

    override fun dismiss() {
        piamPopupView.dismiss()
        dismissed = true
    }

    override fun show(activity: Activity?) {
        // An empty URL completes at once without a bitmap. retry(2) resubscribes twice, so up to
        // three download attempts are made. onErrorResumeNext then turns a final error into
        // completion, so the popup still shows without an image.
        createImageObservable(message.imageUrl.orEmpty())
                .observeOn(cpuThread())
                .subscribeOn(ioThread())
                .retry(2)
                .onErrorResumeNext(Observable.empty<Bitmap>())
                .composeChain(onComplete = {
            DefaultLogger.info("InAppMessaging", "Completed Calling display")
            if (activity != null) {
                // Reported before the view is built or placed on screen, so the message counts as
                // shown even if a later step throws.
                piamInteractionManager.onMessageShown(message)
                DefaultLogger.debug("InAppMessaging", "WindowManager: Displaying a view",
                        "Activity" to activity.localClassName,
                        "Type" to getWindowConfiguration().type.toString())

                // Built before the uiThread block, after any onNext has already passed the bitmap
                // to setBannerImage.
                val view = createView()
                // Destructured by position, so this depends on the field order of
                // PiamWindowConfiguration; the type is ignored.
                val (_, width, height, gravity) = getWindowConfiguration()
                uiThread {
                    DefaultLogger.debug("InAppMessaging", "Ui thread wants to show popup",
                            "Activity" to activity.localClassName)
                    PopupWindowCompat.setWindowLayoutType(piamPopupView, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG)
                    // The same injected popup view is reused, so its current content is dismissed
                    // before new content is set.
                    piamPopupView.dismiss(); dismissed = true
                    piamPopupView.apply {
                        contentView = view
                        this.width = width
                        this.height = height
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        isTouchable = true
                        // Anchors to the activity's root decor view with zero offsets, so gravity
                        // alone places the window.
                        showAtLocation(activity.window.decorView.rootView, gravity, 0, 0)
                    }
                    dismissed = false
                    // Must come after contentView is set, because bindListeners reads
                    // popup.contentView.
                    bindListeners(piamPopupView, message)
                }
            } else {
                DefaultLogger.warn("InAppMessaging", "Not showing Piam since activity is null")
            }
        }, onNext = {
            DefaultLogger.info("InAppMessaging", "Bitmap received")
            setBannerImage(it)
        })
    }

    override fun isDismissed(): Boolean = dismissed

    protected abstract fun setBannerImage(bitmap: Bitmap)

    private fun bindListeners(popup: PiamPopupView, message: PiamMessage) {
        // With no content view, no listeners are bound.
        popup.contentView?.also { view ->
            view.setOnClickListener {
                val manager = piamInteractionManager

                // The id "testMessage" skips both the click event and the upstream CLICKED report.
                when (message.id) {
                    "testMessage" ->
                        DefaultLogger.debug("InAppMessaging", "Test message Clicked. Ignoring data logging.")
                    else -> {
                        uiThread(MessageClickEvent(manager, message))
                        val response = InAppActionMessage(message.id, InAppActionMessage.EventType.CLICKED)
                        manager.postOffice.sendMessage(response)
                    }
                }

                // A FallbackAction is only logged and the popup stays open; any other action is
                // handled and then the popup is dismissed.
                when (val action = message.action) {
                    is FallbackAction -> {
                        DefaultLogger.error("InAppMessaging", "In app message action is invalid")
                    }
                    else -> {
                        action.handle(PiamMessageContext(message, moshiContext.context, moshiContext.moshi))
                        dismiss()
                    }
                }
            }

            // A close view reports the dismissal before removing the popup.
            view.findViewWithTag<View>("piam_close")?.also { close ->
                close.setOnClickListener { piamInteractionManager.onMessageDismissed(message); dismiss() }
            }

            // Matches the "btn_$index" tags created by CardMessageDisplay. Unlike a click on the
            // whole view, a button click sends no InAppActionMessage.
            for ((index, button) in message.buttons.withIndex()) {
                view.findViewWithTag<View>("btn_$index")?.also { btn ->
                    btn.setOnClickListener {
                        val manager = piamInteractionManager

                        when (message.id) {
                            "testMessage" ->
                                DefaultLogger.debug("InAppMessaging", "Test message Button clicked. Ignoring data logging.")
                            else ->
                                uiThread(ButtonClickEvent(manager, message, index))
                        }

                        when (val action = button.action) {
                            is FallbackAction -> {
                                DefaultLogger.error("InAppMessaging", "Button in app message action is invalid")
                            }
                            else -> {
                                action.handle(PiamMessageContext(message, moshiContext.context, moshiContext.moshi))
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Any download exception becomes an error event that the retry in show() acts on.
     */
    private fun createImageObservable(url: String): Observable<Bitmap> = Observable.create<Bitmap> {
        try {
            if (url.isEmpty()) {
                it.onComplete()
                return@create
            }
            val bitmap = fileDownloader.downloadBitmap(url)
            it.onNext(bitmap)
            it.onComplete()
        } catch (t: Exception) {
            // tryOnError does not deliver the error when the subscriber is already disposed, so a
            // late failure does not reach the global RxJava error handler.
            it.tryOnError(t)
        }
    }
}
