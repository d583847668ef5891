/*
 * Holds the popup's window type, size and gravity; show() destructures it by position.
 */
package co.brimevio.plus.inappmessaging.display

import co.brimevio.plus.inappmessaging.messages.downstream.DisplayType

internal data class PiamWindowConfiguration(
    val type: DisplayType,

    val width: Int,
    val height: Int,
    val gravity: Int
)
