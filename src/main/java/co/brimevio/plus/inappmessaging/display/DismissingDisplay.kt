/*
 * Dismisses the injected popup view, then flags the display as dismissed.
 */
package co.brimevio.plus.inappmessaging.display

internal abstract class DismissingDisplay : DisplayBase() {
    override fun dismiss() {
        piamPopupView.dismiss()
        (this as DismissingPopupDisplay).dismissed = true
    }
}
