package co.brimevio.plus.hms

/**
 * Published when the parcel with this id failed to send.
 */
class ParcelErrorEvent(parcelId: String, val error: Throwable) : MessageEvent(parcelId)
