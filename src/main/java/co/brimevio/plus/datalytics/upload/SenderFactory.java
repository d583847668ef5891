package co.brimevio.plus.datalytics.upload;

import co.brimevio.plus.internal.DeviceInfo;
import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.utils.HttpUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new DatalyticsSender on every get(); it does no caching itself, so
 * sharing an instance depends on the caller wrapping it in DoubleCheck.
 */
public final class SenderFactory implements Factory<DatalyticsSender> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<BrimevioConfig> brimevioConfigProvider;

  public SenderFactory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<HttpUtils> httpUtilsProvider, Provider<BrimevioConfig> brimevioConfigProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.brimevioConfigProvider = brimevioConfigProvider;
  }

  @Override
  public DatalyticsSender get() {
    // Each dependency is resolved at call time rather than in the constructor, so providers wired
    // later in a component's initialize still work.
    return new DatalyticsSender(deviceInfoProvider.get(), httpUtilsProvider.get(), brimevioConfigProvider.get());
  }
}
