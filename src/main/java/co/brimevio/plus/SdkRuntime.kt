package co.brimevio.plus

import co.brimevio.plus.component.AppComponent
import co.brimevio.plus.di.BrimevioComponent
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry

/**
 * The SDK as it runs: its core component, once the start has registered it.
 */
object SdkRuntime {
    val component: BrimevioComponent
        get() = ComponentRegistry.getComponent(AppComponent::class.java) as? BrimevioComponent
                ?: throw ComponentNotAvailableException("core")
}
