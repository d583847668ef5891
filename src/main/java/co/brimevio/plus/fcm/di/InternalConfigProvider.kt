package co.brimevio.plus.fcm.di

/**
 * The FCM component's module; its provides methods are inlined in the factories.
 */
class InternalConfigProvider
