package co.brimevio.plus.utils;

import android.content.Context;

import co.brimevio.plus.internal.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReportBuilder on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class ReportBuilderFactory implements Factory<ReportBuilder> {
  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<Context> contextProvider;

  public ReportBuilderFactory(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Context> contextProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportBuilder get() {
    return new ReportBuilder(deviceInfoProvider.get(), contextProvider.get());
  }

  public static ReportBuilderFactory create(Provider<DeviceInfo> deviceInfoProvider,
      Provider<Context> contextProvider) {
    return new ReportBuilderFactory(deviceInfoProvider, contextProvider);
  }
}
