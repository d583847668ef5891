package co.brimevio.plus.inappmessaging.display

internal interface DismissingPopupDisplay {
    /**
     * Each implementer keeps its own flag; the interface holds no state.
     */
    var dismissed: Boolean
}
