/*
 * A function-typed handler that passes each topic subscription update message from the server to
 * the monitor's topicSubscriptions.
 */
package co.brimevio.plus.downstream

import co.brimevio.plus.messages.downstream.UpdateTopicSubscriptionMessage

/**
 * Handles topic subscription update request from server
 */
class TopicSubscriptionUpdateHandler(private val service: ConnectivityMonitor) :
        (UpdateTopicSubscriptionMessage) -> Unit {

    override fun invoke(message: UpdateTopicSubscriptionMessage) {
        service.topicSubscriptions.update(message)
    }
}
