package co.brimevio.plus

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import co.brimevio.plus.checks.CheckTrigger
import co.brimevio.plus.component.AppComponent
import co.brimevio.plus.di.BrimevioComponent
import co.brimevio.plus.di.BrimevioModule
import co.brimevio.plus.downstream.ConfigUpdateHandler
import co.brimevio.plus.downstream.DebugCommandRunner
import co.brimevio.plus.downstream.HiddenAppCheckHandler
import co.brimevio.plus.downstream.RegistrationResponseHandler
import co.brimevio.plus.downstream.RunDebugCommandHandler
import co.brimevio.plus.downstream.TopicSubscriptionUpdateHandler
import co.brimevio.plus.fcm.di.FcmComponent
import co.brimevio.plus.fcm.di.FcmComponentApi
import co.brimevio.plus.fcm.di.InternalConfigProvider
import co.brimevio.plus.hms.component.DaggerHmsComponent
import co.brimevio.plus.hms.component.HmsComponentProvider
import co.brimevio.plus.hms.component.HmsModule
import co.brimevio.plus.inappmessaging.dagger.InAppMessagingComponent
import co.brimevio.plus.inappmessaging.handler.CancelMessageHandler
import co.brimevio.plus.inappmessaging.handler.ErrorLogger
import co.brimevio.plus.inappmessaging.handler.InAppDependencies
import co.brimevio.plus.inappmessaging.handler.PiamMessageHandler
import co.brimevio.plus.inappmessaging.messages.downstream.CancelPiamMessage
import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.messages.downstream.RegistrationResponseMessage
import co.brimevio.plus.messages.downstream.RunDebugCommandMessage
import co.brimevio.plus.messages.downstream.UpdateConfigMessage
import co.brimevio.plus.messages.downstream.UpdateTopicSubscriptionMessage
import co.brimevio.plus.messaging.MessageCodes
import co.brimevio.plus.messaging.MessageRegistration
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.sentry.config.SentryConfigDependencies
import co.brimevio.plus.sentry.config.SentryConfigHandler
import co.brimevio.plus.sentry.messages.downstream.SentryConfigMessage
import co.brimevio.plus.utils.log.DefaultLogger
import co.brimevio.plus.utils.log.LogLevel
import co.brimevio.plus.utils.log.LogcatHandler

/**
 * The SDK's start. Android creates this provider, declared in the SDK's manifest, before the app's
 * Application.onCreate: it builds each module's component, registers it and joins the parts.
 */
class BrimevioInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        val application = context!!.applicationContext as Application
        DefaultLogger.addHandler(LogcatHandler("Brimevio", LogLevel.DEBUG, true, true))

        val core = BrimevioComponent(BrimevioModule(application))
        ComponentRegistry.register(AppComponent::class.java, core)
        val hms = DaggerHmsComponent(HmsModule(), core)
        ComponentRegistry.register(HmsComponentProvider::class.java, hms)
        ComponentRegistry.register(FcmComponentApi::class.java, FcmComponent(InternalConfigProvider(), core))
        val inApp = InAppMessagingComponent(core)
        ComponentRegistry.register(InAppMessagingComponent::class.java, inApp)
        application.registerActivityLifecycleCallbacks(inApp.activityTracker)

        core.postOffice.receiverCourier = hms.getCourier()
        registerHandlers(core, inApp)
        return true
    }

    private fun registerHandlers(core: AppComponent, inApp: InAppMessagingComponent) = with(core.postOffice) {
        val monitor = core.connectivityMonitor
        on(MessageCodes.REGISTRATION_RESPONSE, RegistrationResponseMessage::class.java, RegistrationResponseHandler(monitor))
        on(MessageCodes.UPDATE_CONFIG, UpdateConfigMessage::class.java, ConfigUpdateHandler(monitor))
        on(MessageCodes.UPDATE_TOPIC_SUBSCRIPTION, UpdateTopicSubscriptionMessage::class.java,
                TopicSubscriptionUpdateHandler(monitor))
        on(MessageCodes.RUN_DEBUG_COMMAND, RunDebugCommandMessage::class.java, RunDebugCommandHandler.instance)
        on(MessageCodes.COURIER_UPDATE_CHECK, CheckTrigger::class.java, DebugCommandRunner(monitor))
        on(MessageCodes.HIDDEN_APP_CHECK, CheckTrigger::class.java, HiddenAppCheckHandler(monitor))
        on(MessageCodes.SENTRY_CONFIG, SentryConfigMessage::class.java,
                SentryConfigHandler(SentryConfigDependencies(this, core.brimevioConfig)))

        val inAppDependencies = InAppDependencies(this, inApp.piamController)
        on(MessageCodes.PIAM_MESSAGE, PiamMessage::class.java, PiamMessageHandler(inAppDependencies),
                ErrorLogger(inAppDependencies))
        register(CancelPiamMessage.CancelPiamMessageRegistration(), CancelMessageHandler(inAppDependencies))
    }

    private fun <T : Any> PostOffice.on(code: Int, type: Class<T>, handler: (T) -> Unit,
                                        errorHandler: ((Map<*, *>) -> Unit)? = null) =
            register(MessageRegistration(code) { it.adapter(type) }, handler, errorHandler)

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
