package co.brimevio.plus.inappmessaging.display

import android.content.Context
import android.widget.PopupWindow

/**
 * The one window that the in-app messages show in.
 */
class PiamPopupView(context: Context) : PopupWindow(context)
