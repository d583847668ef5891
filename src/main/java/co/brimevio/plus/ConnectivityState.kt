package co.brimevio.plus

import co.brimevio.plus.messages.downstream.UpdateTopicSubscriptionMessage

/**
 * The topic store: keeps the set of subscribed topics in the SDK's config.
 */
class ConnectivityState(val appStateProvider: AppStateProvider) {
    fun update(message: UpdateTopicSubscriptionMessage) {
        val config = appStateProvider.postOffice.brimevioConfig
        val topics = config.getObject(TOPICS, Set::class.java).orEmpty().map { it.toString() }
        config.putObject(TOPICS, Set::class.java, topics.toSet() + message.subscribe - message.unsubscribe.toSet())
    }

    companion object {
        const val TOPICS = "subscribed_topics"
    }
}
