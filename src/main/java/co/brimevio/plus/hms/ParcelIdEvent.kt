/*
 * Success event that carries the parcel id as its message id.
 */
package co.brimevio.plus.hms

class ParcelIdEvent(messageId: String) : MessageEvent(messageId)
