package co.brimevio.plus.internal

/**
 * Open, so the SDK's own failures share one base type that callers can catch.
 */
open class BrimevioException(message: String) : Exception(message)
