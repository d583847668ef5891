/*
 * Builds the card popup's view from a message and picks its window size. createView chooses a
 * layout (center or default resource, replaced by a nonzero settings layout id, or by a custom
 * view from settings), then finds child views by string tag and styles each one: container color,
 * scroll height, title, content, banner image and a row of generated buttons. A layout that lacks
 * a tag skips that step. The banner appears only if setBannerImage ran before createView.
 * getWindowConfiguration gives CENTER_MODAL a wrap-content window and every other type a
 * full-screen one.
 */
package co.brimevio.plus.inappmessaging.display

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import co.brimevio.plus.inappmessaging.PiamSettings
import co.brimevio.plus.inappmessaging.R
import co.brimevio.plus.inappmessaging.dagger.InAppMessagingComponent
import co.brimevio.plus.inappmessaging.messages.downstream.DisplayType
import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import co.brimevio.plus.inappmessaging.messages.downstream.TextDirection
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.utils.log.DefaultLogger
import javax.inject.Inject

/**
 * Contains logic for creating a card display from a parsed message.
 */
internal class CardMessageDisplay(override val message: PiamMessage) : MessageDisplay() {

    /**
     * Kotlin runs the superclass initializers first, then this block, and injecting through this
     * type fills piamSettings. The lateinit fields below have no initializers, so declaring them
     * after this block does not undo the injection.
     */
    init {
        val component = ComponentRegistry.getComponent(InAppMessagingComponent::class.java)
                ?: throw ComponentNotAvailableException("inappmessaging")
        component.inject(this)
    }

    @Inject lateinit var piamSettings: PiamSettings
    /**
     * Stays uninitialized when no image was delivered; createView checks isInitialized rather than
     * reading it directly.
     */
    private lateinit var bannerImage: Bitmap

    override fun setBannerImage(bitmap: Bitmap) {
        bannerImage = bitmap
    }


    override fun createView() : View {

        // This resource is also the fallback if inflating the settings layout throws.
        val layoutId = if (message.type == DisplayType.CENTER_MODAL) R.layout.piam_popup_center else R.layout.piam_popup

        // A settings layout id of 0 means no override; any nonzero id replaces both the center and
        // the default layout.
        val layout = if (piamSettings.layoutId() == 0) layoutId else piamSettings.layoutId()

        // A non-null customView wins over any layout id and is used as is. Only exceptions thrown
        // while inflating land in the catch, which retries with the built-in resource.
        val view = try {
             piamSettings.customView ?: View.inflate(context, layout, null)
        } catch (e : Exception) {
            DefaultLogger.warn("InAppMessaging", "Custom default layout seems invalid. Falling back to default layout.")
            View.inflate(context, layoutId, null)
        }


        // Setup popup background color
        view.findViewWithTag<CardView>("piam_container")?.also {
            // Color.parseColor throws IllegalArgumentException on an unparseable string, and
            // nothing in this section catches it, so it leaves createView.
            message.backgroundColor?.also { color ->
                it.setCardBackgroundColor(Color.parseColor(color))
            }
        }

        // Setup scroll height
        view.findViewWithTag<View>("piam_scroll_limit")?.also { scrollView ->
            val scrollLimit = message.scrollLimit
            // The limit is in dp. For example, 200 at a density of 2.0 becomes 400 px.
            scrollLimit?.also { height ->
                val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.toFloat(),
                        scrollView.context.applicationContext.resources.displayMetrics).toInt()
                // The params object is changed in place. The view is not attached yet, so the new
                // height takes effect at its first layout.
                scrollView.layoutParams.apply {
                    this.height = px
                }
            }

        }
        // Setup title
        view.findViewWithTag<TextView>("piam_title")?.also { titleView ->
            val title = message.title
            // A missing title hides the view, so it takes no space.
            if (title == null) {
                titleView.visibility = View.GONE
            } else {
                titleView.text = title.text.orEmpty()
                titleView.gravity = Gravity.CENTER

                title.textColor?.also {
                    titleView.setTextColor(Color.parseColor(it))
                }

                title.textSize?.also {
                    // Truncates to a whole number before setting the size in sp, so 14.7 becomes
                    // 14.
                    titleView.textSize = it.toInt().toFloat()
                }

                // also returns its non-null receiver, so the run branch runs only when no
                // background color was given.
                title.backgroundColor?.also {
                    titleView.setBackgroundColor(Color.parseColor(it))
                } ?: run {
                    // Without a title background color, copy the background of a view tagged "piam_container"
                    val container = view.findViewWithTag<ViewGroup>("piam_container")
                    // If the layout has no container, the background is set to null and the
                    // title's background is cleared.
                    ViewCompat.setBackground(titleView, container?.background)
                }

                // When no direction is given, the fallback below sets LEFT and replaces the
                // earlier CENTER.
                title.textDirection?.also {
                    titleView.gravity = when (it) {
                        TextDirection.LTR -> Gravity.LEFT
                        TextDirection.RTL -> Gravity.RIGHT
                        TextDirection.CENTER -> Gravity.CENTER
                    }
                } ?: run {
                    titleView.gravity = Gravity.LEFT
                }
            }
        }

        // Setup content
        view.findViewWithTag<TextView>("piam_content")?.also { contentView ->
            val content = message.content
            if (content == null) {
                contentView.visibility = View.GONE
            } else {
                contentView.text = content.text.orEmpty()

                content.textColor?.also {
                    contentView.setTextColor(Color.parseColor(it))
                }

                content.textSize?.also {
                    contentView.textSize = it.toInt().toFloat()
                }

                // This follows the title's rule: without a color, the container's background is
                // copied, or cleared if no container exists.
                content.backgroundColor?.also { color ->
                    contentView.setBackgroundColor(Color.parseColor(color))
                } ?: run {
                    // Without a content background color, copy the background of a view tagged "piam_container"
                    val container = view.findViewWithTag<ViewGroup>("piam_container")
                    ViewCompat.setBackground(contentView, container?.background)
                }

                content.textDirection?.also {
                    contentView.gravity = when (it) {
                        TextDirection.LTR -> Gravity.LEFT
                        TextDirection.RTL -> Gravity.RIGHT
                        TextDirection.CENTER -> Gravity.CENTER
                    }
                } ?: run {
                    // No direction means left alignment.
                    contentView.gravity = Gravity.LEFT
                }
            }
        }

        val closeButton = view.findViewWithTag<ImageView>("piam_close")

        val imageView = view.findViewWithTag<ImageView>("piam_image")

        imageView?.also {
            // An image view with no delivered bitmap is hidden instead of showing an empty frame.
            if (::bannerImage.isInitialized) {
                it.visibility = View.VISIBLE
                it.setImageBitmap(bannerImage)
            } else {
                it.visibility = View.GONE
            }
        }

        // An empty button list hides the row.
        view.findViewWithTag<LinearLayout>("piam_buttons")?.also { buttonsView ->
            val buttons = message.buttons
            when {
                buttons.isEmpty() -> {
                    buttonsView.visibility = View.GONE
                }
                else -> {
                    buttonsView.visibility = View.VISIBLE
                    // runCatching swallows any exception, such as a bad color. Buttons added
                    // before the failure stay, and the later ones are dropped without a log.
                    runCatching {
                        for ((index, button) in buttons.withIndex()) {
                            val buttonView = Button(buttonsView.context)
                            // bindListeners finds each button by this index-based tag, so the
                            // index must match the position in message.buttons.
                            buttonView.tag = "btn_$index"
                            with(buttonView) {
                                setBackgroundResource(R.drawable.piam_popup_btn_background)
                                button.backgroundColor?.also {
                                    val drawable = buttonView.background
                                    // SRC_ATOP tints the shape drawable with the color while
                                    // keeping its alpha outline.
                                    drawable.setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_ATOP)
                                }
                                button.textColor?.also { buttonView.setTextColor(Color.parseColor(it)) }
                                button.textSize?.also { buttonView.textSize = it.toInt().toFloat() }
                                button.textDirection?.also {
                                    gravity = when (it) {
                                        TextDirection.LTR -> Gravity.LEFT or Gravity.CENTER_VERTICAL
                                        TextDirection.RTL -> Gravity.RIGHT or Gravity.CENTER_VERTICAL
                                        TextDirection.CENTER -> Gravity.CENTER
                                    }
                                } ?: run {
                                    gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                                }
                                // setPadding takes raw pixels, not dp.
                                setPadding(8, 4, 8, 4)
                                text = button.text.orEmpty()
                                isAllCaps = false
                            }
                            // The height of 85 is in pixels, and the margins below are in pixels
                            // too.
                            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 85)
                            params.setMargins(4, 2, 4, 2)
                            buttonsView.addView(buttonView, params)
                        }
                    }
                }
            }
        }

        return view
    }

    override fun getWindowConfiguration(): PiamWindowConfiguration {
        // Every type other than CENTER_MODAL, including unknown ones, is reported as
        // FULL_SCREEN_MODAL.
        return when (message.type) {
            DisplayType.CENTER_MODAL -> {
                PiamWindowConfiguration(
                        type = DisplayType.CENTER_MODAL,
                        width = RelativeLayout.LayoutParams.WRAP_CONTENT,
                        height = RelativeLayout.LayoutParams.WRAP_CONTENT,
                        gravity = Gravity.CENTER
                )
            }
            else -> {
                PiamWindowConfiguration(
                        type = DisplayType.FULL_SCREEN_MODAL,
                        width = RelativeLayout.LayoutParams.MATCH_PARENT,
                        height = RelativeLayout.LayoutParams.MATCH_PARENT,
                        gravity = Gravity.CENTER
                )
            }
        }
    }
}
