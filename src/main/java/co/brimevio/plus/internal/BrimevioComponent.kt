package co.brimevio.plus.internal

/**
 * Marker for the components that the SDK's modules keep in [ComponentRegistry].
 */
interface BrimevioComponent
