package co.brimevio.plus.tasks

import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.upstream.UpstreamSender

/**
 * Its fields are set by the core component's inject.
 */
class UpstreamSenderTask {
    @JvmField
    var postOffice: PostOffice? = null

    @JvmField
    var upstreamSender: UpstreamSender? = null
}
