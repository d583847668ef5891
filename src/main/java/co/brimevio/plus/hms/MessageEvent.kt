/*
 * Base for relayed events, keyed by a nullable message id.
 */
package co.brimevio.plus.hms

sealed class MessageEvent constructor(val messageId: String?)
