package co.brimevio.plus

import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.utils.ReportBuilder

class AppStateProvider(
        val messageStore: MessageStore,
        val postOffice: PostOffice,
        val appManifest: AppManifest,
        val reportBuilder: ReportBuilder
)
