package co.brimevio.plus.hms

/**
 * Holds the HMS components and token store; neither can be replaced after construction.
 */
class HmsConfig(val hmsComponents: HmsComponents, val hmsTokenStore: HmsTokenStore)
