package co.brimevio.plus.upstream;

import co.brimevio.plus.internal.DeviceInfo;
import co.brimevio.plus.messaging.MessageStore;
import co.brimevio.plus.messaging.PostOffice;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UpstreamSender on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class UpstreamSenderFactory implements Factory<UpstreamSender> {
  public final Provider<PostOffice> postOfficeProvider;

  public final Provider<MessageStore> messageStoreProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public UpstreamSenderFactory(Provider<PostOffice> postOfficeProvider,
      Provider<MessageStore> messageStoreProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.postOfficeProvider = postOfficeProvider;
    this.messageStoreProvider = messageStoreProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public UpstreamSender get() {
    return new UpstreamSender(postOfficeProvider.get(), messageStoreProvider.get(), deviceInfoProvider.get());
  }
}
