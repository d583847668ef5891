package co.brimevio.plus.sentry.init

import co.brimevio.plus.internal.BrimevioComponent

/**
 * Marker component for the Sentry module; it adds nothing beyond BrimevioComponent.
 */
interface SentryComponent : BrimevioComponent {
    
}
