package co.brimevio.plus.fcm;

import co.brimevio.plus.internal.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FcmCourier on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class FcmCourierFactory implements Factory<FcmCourier> {
  public final Provider<FcmServiceManager> fcmServiceManagerProvider;

  public final Provider<FcmCourierConfig> fcmCourierConfigProvider;

  public final Provider<FcmStore> fcmStoreProvider;

  public final Provider<FcmConfig> fcmConfigProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public FcmCourierFactory(Provider<FcmServiceManager> fcmServiceManagerProvider,
      Provider<FcmCourierConfig> fcmCourierConfigProvider, Provider<FcmStore> fcmStoreProvider,
      Provider<FcmConfig> fcmConfigProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.fcmServiceManagerProvider = fcmServiceManagerProvider;
    this.fcmCourierConfigProvider = fcmCourierConfigProvider;
    this.fcmStoreProvider = fcmStoreProvider;
    this.fcmConfigProvider = fcmConfigProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public FcmCourier get() {
    return new FcmCourier(fcmServiceManagerProvider.get(), fcmCourierConfigProvider.get(), fcmStoreProvider.get(), fcmConfigProvider.get(), deviceInfoProvider.get());
  }
}
