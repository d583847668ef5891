package co.brimevio.plus

import co.brimevio.plus.component.AppComponent
import co.brimevio.plus.fcm.di.FcmComponentApi
import co.brimevio.plus.hms.component.HmsComponentProvider
import co.brimevio.plus.inappmessaging.dagger.InAppMessagingComponent
import co.brimevio.plus.internal.ComponentRegistry
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's start example: Robolectric plays Android, which creates the SDK's init provider
 * as the manifest declares it; then it prints the components that the registry holds, each of
 * which must be there.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        // The components read below are expected to be registered by this provider's creation.
        Robolectric.setupContentProvider(BrimevioInitProvider::class.java)
        for (type in listOf(AppComponent::class.java, HmsComponentProvider::class.java,
                FcmComponentApi::class.java, InAppMessagingComponent::class.java)) {
            val component = ComponentRegistry.getComponent(type)
            // A missing type prints as "not registered" before the assertion stops the test, so
            // the output names it.
            println("${type.simpleName}: ${component?.javaClass?.name ?: "not registered"}")
            assertNotNull(component)
        }
    }
}
