package co.brimevio.plus.upstream;

import android.content.Context;

import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.internal.DeviceInfo;
import co.brimevio.plus.messaging.MessageQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MessageQueue on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class MessageQueueFactory implements Factory<MessageQueue> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<BrimevioConfig> storeProvider;

  public final Provider<Context> contextProvider;

  public MessageQueueFactory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<BrimevioConfig> storeProvider, Provider<Context> contextProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageQueue get() {
    return new MessageQueue(deviceInfoProvider.get(), storeProvider.get(), contextProvider.get());
  }
}
