package co.brimevio.plus.fcm;

import co.brimevio.plus.internal.DeviceInfo;
import co.brimevio.plus.messaging.PostOffice;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FcmCourierConfig on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class FcmCourierConfigFactory implements Factory<FcmCourierConfig> {
  public final Provider<PostOffice> postOfficeProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<FcmServiceManager> fcmServiceManagerProvider;

  public FcmCourierConfigFactory(Provider<PostOffice> postOfficeProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<FcmServiceManager> fcmServiceManagerProvider) {
    this.postOfficeProvider = postOfficeProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.fcmServiceManagerProvider = fcmServiceManagerProvider;
  }

  @Override
  public FcmCourierConfig get() {
    return new FcmCourierConfig(postOfficeProvider.get(), deviceInfoProvider.get(), fcmServiceManagerProvider.get());
  }
}
