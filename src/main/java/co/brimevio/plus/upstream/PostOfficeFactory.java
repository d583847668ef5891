package co.brimevio.plus.upstream;

import co.brimevio.plus.BrimevioLifecycle;
import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.internal.DeviceInfo;
import co.brimevio.plus.internal.task.TaskScheduler;
import co.brimevio.plus.messaging.MessageQueue;
import co.brimevio.plus.messaging.PostOffice;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PostOffice on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class PostOfficeFactory implements Factory<PostOffice> {
  public final Provider<TaskScheduler> taskSchedulerProvider;

  public final Provider<MessageQueue> messageQueueProvider;

  public final Provider<MessageSender> messageSenderProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<BrimevioConfig> storeProvider;

  public final Provider<BrimevioLifecycle> lifecycleProvider;

  public PostOfficeFactory(Provider<TaskScheduler> taskSchedulerProvider,
      Provider<MessageQueue> messageQueueProvider, Provider<MessageSender> messageSenderProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<BrimevioConfig> storeProvider,
      Provider<BrimevioLifecycle> lifecycleProvider) {
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.messageQueueProvider = messageQueueProvider;
    this.messageSenderProvider = messageSenderProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.storeProvider = storeProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public PostOffice get() {
    return new PostOffice(taskSchedulerProvider.get(), messageQueueProvider.get(), messageSenderProvider.get(), deviceInfoProvider.get(), storeProvider.get(), lifecycleProvider.get());
  }
}
