package co.brimevio.plus.hms

/**
 * Holder passed to the action classes so they reach the token store and registrar.
 */
class HmsComponents(
        val hmsTokenStore: HmsTokenStore,
        val registrar: HmsRegistrar
)
