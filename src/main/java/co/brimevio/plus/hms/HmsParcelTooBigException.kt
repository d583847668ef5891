package co.brimevio.plus.hms

/**
 * The cause is kept, so the underlying failure stays in the stack trace.
 */
class HmsParcelTooBigException(message: String, cause: Throwable) : Exception(message, cause)
