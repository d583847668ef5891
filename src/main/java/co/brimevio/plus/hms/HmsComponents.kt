package co.brimevio.plus.hms

/**
 * Holder passed to the action classes so they reach the token store and courier.
 */
class HmsComponents(
        val hmsTokenStore: HmsTokenStore,
        val hmsMessaging: HmsCourier2
)
