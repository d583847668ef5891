package co.brimevio.plus.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import co.brimevio.plus.ApiClient;
import co.brimevio.plus.AppManifest;
import co.brimevio.plus.AppManifestFactory;
import co.brimevio.plus.AppStateProvider;
import co.brimevio.plus.AppStateProviderFactory;
import co.brimevio.plus.ConnectionStateProvider;
import co.brimevio.plus.ConnectivityState;
import co.brimevio.plus.DeviceIdProvider;
import co.brimevio.plus.JobScheduler;
import co.brimevio.plus.JobSchedulerFactory;
import co.brimevio.plus.LifecycleFactory;
import co.brimevio.plus.BrimevioAnalytics;
import co.brimevio.plus.BrimevioAnalyticsFactory;
import co.brimevio.plus.BrimevioLifecycle;
import co.brimevio.plus.BrimevioSettings;
import co.brimevio.plus.BrimevioSettingsFactory;
import co.brimevio.plus.checks.CheckTrigger;
import co.brimevio.plus.component.AppComponent;
import co.brimevio.plus.config.BrimevioConfigFactory;
import co.brimevio.plus.downstream.ConnectivityMonitor;
import co.brimevio.plus.downstream.DebugCommandRunner;
import co.brimevio.plus.downstream.HiddenAppCheckHandler;
import co.brimevio.plus.internal.DeviceInfo;
import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.internal.task.TaskScheduler;
import co.brimevio.plus.internal.task.TaskSchedulerFactory;
import co.brimevio.plus.messages.downstream.RunDebugCommandMessage;
import co.brimevio.plus.messaging.MessageQueue;
import co.brimevio.plus.messaging.MessageStore;
import co.brimevio.plus.messaging.PostOffice;
import co.brimevio.plus.tasks.UpstreamSenderTask;
import co.brimevio.plus.upstream.MessageQueueFactory;
import co.brimevio.plus.upstream.MessageSender;
import co.brimevio.plus.upstream.MessageSenderFactory;
import co.brimevio.plus.upstream.MessageStoreFactory;
import co.brimevio.plus.upstream.PostOfficeFactory;
import co.brimevio.plus.upstream.UpstreamSender;
import co.brimevio.plus.upstream.UpstreamSenderFactory;
import co.brimevio.plus.utils.AppUsageTracker;
import co.brimevio.plus.utils.AppUsageTrackerFactory;
import co.brimevio.plus.utils.AsyncExecutor;
import co.brimevio.plus.utils.AsyncExecutorFactory;
import co.brimevio.plus.utils.BackgroundTracker;
import co.brimevio.plus.utils.HttpUtils;
import co.brimevio.plus.utils.HttpUtilsFactory;
import co.brimevio.plus.utils.LocationTracker;
import co.brimevio.plus.utils.LocationTrackerFactory;
import co.brimevio.plus.utils.ReportBuilder;
import co.brimevio.plus.utils.ReportBuilderFactory;
import co.brimevio.plus.utils.ThreadScheduler;
import co.brimevio.plus.utils.log.DefaultLogger;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlin.Pair;

/**
 * Root component: most services are singletons through DoubleCheck, while several getters build a
 * new object on every call.
 */
public final class BrimevioComponent implements AppComponent {
  public final BrimevioModule module;

  public Provider<Context> contextProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<BrimevioConfig> storeProvider;

  public Provider<ReportBuilder> reportBuilderProvider;

  public Provider<TaskScheduler> taskSchedulerProvider;

  public Provider<MessageQueue> messageQueueProvider;

  public Provider<BrimevioAnalytics> brimevioAnalyticsProvider;

  public Provider<AppManifest> appManifestProvider;

  public Provider<MessageStore> messageStoreProvider;

  public Provider<AppUsageTracker> appUsageTrackerProvider;

  public Provider<BrimevioSettings> brimevioSettingsProvider;

  public Provider<MessageSender> messageSenderProvider;

  public Provider<BrimevioLifecycle> lifecycleProvider;

  public Provider<PostOffice> postOfficeProvider;

  public Provider<LocationTracker> locationTrackerProvider;

  public Provider<AppStateProvider> appStateProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<JobScheduler> jobSchedulerProvider;

  public Provider<UpstreamSender> upstreamSenderProvider;

  public Provider<AsyncExecutor> asyncExecutorProvider;

  public Provider<HttpUtils> httpUtilsProvider;

  public BrimevioComponent(BrimevioModule module) {
    this.module = module;
    initialize(module);
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final BrimevioModule module) {
    this.contextProvider = DoubleCheck.provider(new ContextModuleProvider(module));
    this.deviceInfoProvider = DoubleCheck.provider(new InternalStoreModuleProvider(module));
    this.storeProvider = DoubleCheck.provider(new BrimevioConfigFactory(contextProvider, deviceInfoProvider));
    this.reportBuilderProvider = DoubleCheck.provider(ReportBuilderFactory.create(deviceInfoProvider, contextProvider));
    this.taskSchedulerProvider = DoubleCheck.provider(TaskSchedulerFactory.create(contextProvider, storeProvider, reportBuilderProvider));
    this.messageQueueProvider = DoubleCheck.provider(new MessageQueueFactory(deviceInfoProvider, storeProvider, contextProvider));
    this.brimevioAnalyticsProvider = DoubleCheck.provider(new BrimevioAnalyticsFactory(storeProvider));
    this.appManifestProvider = DoubleCheck.provider(new AppManifestFactory(contextProvider, brimevioAnalyticsProvider, storeProvider));
    this.messageStoreProvider = DoubleCheck.provider(new MessageStoreFactory(storeProvider, appManifestProvider));
    this.appUsageTrackerProvider = DoubleCheck.provider(AppUsageTrackerFactory.create(contextProvider, appManifestProvider, messageStoreProvider));
    this.brimevioSettingsProvider = DoubleCheck.provider(new BrimevioSettingsFactory(reportBuilderProvider));
    // This one is not wrapped in DoubleCheck, so every get() creates a new MessageSender, and a
    // new one goes into PostOffice when it is first built.
    this.messageSenderProvider = new MessageSenderFactory(appUsageTrackerProvider, appManifestProvider, brimevioSettingsProvider, contextProvider, deviceInfoProvider, messageStoreProvider);
    this.lifecycleProvider = DoubleCheck.provider(new LifecycleFactory(contextProvider));
    this.postOfficeProvider = DoubleCheck.provider(new PostOfficeFactory(taskSchedulerProvider, messageQueueProvider, messageSenderProvider, deviceInfoProvider, storeProvider, lifecycleProvider));
    this.locationTrackerProvider = DoubleCheck.provider(LocationTrackerFactory.create(contextProvider));
    this.appStateProvider = DoubleCheck.provider(new AppStateProviderFactory(messageStoreProvider, postOfficeProvider, appManifestProvider, reportBuilderProvider));
    // Built only after contextProvider exists; BrimevioModule is passed but not read by the provider.
    this.sharedPreferencesProvider = DoubleCheck.provider(new SharedPreferencesProvider(module, contextProvider));
    this.jobSchedulerProvider = DoubleCheck.provider(new JobSchedulerFactory(postOfficeProvider, reportBuilderProvider));
    this.upstreamSenderProvider = DoubleCheck.provider(new UpstreamSenderFactory(postOfficeProvider, messageStoreProvider, deviceInfoProvider));
    this.asyncExecutorProvider = DoubleCheck.provider(AsyncExecutorFactory.create(contextProvider, messageStoreProvider, appManifestProvider));
    this.httpUtilsProvider = DoubleCheck.provider(HttpUtilsFactory.create());
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public AsyncExecutor getAsyncExecutor() {
    return asyncExecutorProvider.get();
  }

  @Override
  public PostOffice getPostOffice() {
    return postOfficeProvider.get();
  }

  @Override
  public TaskScheduler getTaskScheduler() {
    return taskSchedulerProvider.get();
  }

  @Override
  public ReportBuilder getReportBuilder() {
    return reportBuilderProvider.get();
  }

  @Override
  public SharedPreferences getPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public MessageQueue getMessageQueue() {
    return messageQueueProvider.get();
  }

  @Override
  public MessageStore getMessageStore() {
    return messageStoreProvider.get();
  }

  @Override
  public BrimevioConfig getBrimevioConfig() {
    return storeProvider.get();
  }

  @Override
  public HttpUtils getHttpUtils() {
    return httpUtilsProvider.get();
  }

  @Override
  public LocationTracker getLocationTracker() {
    return locationTrackerProvider.get();
  }

  @Override
  public AppStateProvider getAppStateProvider() {
    return appStateProvider.get();
  }

  @Override
  public AppManifest getAppManifest() {
    return appManifestProvider.get();
  }

  @Override
  public BrimevioAnalytics getBrimevioAnalytics() {
    return brimevioAnalyticsProvider.get();
  }

  @Override
  public BrimevioSettings getBrimevioSettings() {
    return brimevioSettingsProvider.get();
  }

  @Override
  public DeviceIdProvider getDeviceIdProvider() {
    // Builds a new DeviceIdProvider on every call, including a fresh BackgroundTracker; callers
    // should not count on getting the same instance back.
    return new DeviceIdProvider(contextProvider.get(), postOfficeProvider.get(), locationTrackerProvider.get(), appUsageTrackerProvider.get(), lifecycleProvider.get(), storeProvider.get(), appStateProvider.get(), taskSchedulerProvider.get(), getBackgroundTracker(), messageStoreProvider.get(), brimevioSettingsProvider.get(), reportBuilderProvider.get());
  }

  @Override
  public JobScheduler getJobScheduler() {
    return jobSchedulerProvider.get();
  }

  @Override
  public ThreadScheduler getThreadScheduler() {
    return new ThreadScheduler(contextProvider.get(), getTelephonyManager());
  }

  @Override
  public TelephonyManager getTelephonyManager() {
    Context context = contextProvider.get();
    // Uses the application context so that no activity context is kept by the system service
    // lookup.
    Object systemService = context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    // Null when the device offers no telephony service
    return systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
  }

  @Override
  public ConnectivityMonitor getConnectivityMonitor() {
    // Each call builds a whole new graph of ConnectivityMonitor, DeviceIdProvider and trackers;
    // only the provider-backed pieces are shared.
    return new ConnectivityMonitor(postOfficeProvider.get(), new ConnectionStateProvider(postOfficeProvider.get()), getDeviceIdProvider(), new ConnectivityState(appStateProvider.get()), storeProvider.get(), getBackgroundTracker());
  }

  @Override
  public BackgroundTracker getBackgroundTracker() {
    return new BackgroundTracker(contextProvider.get());
  }

  @Override
  public AppUsageTracker getAppUsageTracker() {
    return appUsageTrackerProvider.get();
  }

  @Override
  public BrimevioLifecycle getLifecycle() {
    return lifecycleProvider.get();
  }

  @Override
  public DeviceInfo getDeviceInfo() {
    return deviceInfoProvider.get();
  }

  /**
   * Injects the shared PostOffice and UpstreamSender into the given task's fields; it must run
   * before the task uses them.
   */
  @Override
  public void inject(UpstreamSenderTask task) {
    task.postOffice = postOfficeProvider.get();
    task.upstreamSender = upstreamSenderProvider.get();
  }

  @Override
  public ApiClient getApiClient() {
    // Builds a new ApiClient each call with a fresh DeviceIdProvider and BackgroundTracker,
    // together with the shared singletons.
    return new ApiClient(brimevioAnalyticsProvider.get(), messageStoreProvider.get(), appManifestProvider.get(), getDeviceIdProvider(), postOfficeProvider.get(), taskSchedulerProvider.get(), storeProvider.get(), messageQueueProvider.get(), contextProvider.get(), lifecycleProvider.get(), deviceInfoProvider.get(), appStateProvider.get(), getBackgroundTracker(), appUsageTrackerProvider.get(), jobSchedulerProvider.get(), asyncExecutorProvider.get());
  }

  /**
   * Runs the check that the debug command names: "hidden_app_check" or "courier_update".
   */
  public void runDebugCommand(RunDebugCommandMessage message) {
    ConnectivityMonitor monitor = getConnectivityMonitor();
    switch (message.getCommand()) {
      case "hidden_app_check":
        new HiddenAppCheckHandler(monitor).invoke(new CheckTrigger());
        break;
      case "courier_update":
        new DebugCommandRunner(monitor).invoke(new CheckTrigger());
        break;
      default:
        DefaultLogger.INSTANCE.warn("Debug", "Unknown debug command", new Pair<>("Command", message.getCommand()));
    }
  }
}
