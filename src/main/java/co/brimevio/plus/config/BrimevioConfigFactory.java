package co.brimevio.plus.config;

import android.content.Context;

import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.internal.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BrimevioConfig on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class BrimevioConfigFactory implements Factory<BrimevioConfig> {
  public final Provider<Context> contextProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public BrimevioConfigFactory(Provider<Context> contextProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public BrimevioConfig get() {
    return new BrimevioConfig(contextProvider.get(), deviceInfoProvider.get());
  }
}
