package co.brimevio.plus.messaging

/**
 * A way to and from the server, such as a push service.
 */
interface Courier {
    /**
     * Sends the parcels waiting in the post office's queue.
     */
    fun flush()
}
