package co.brimevio.plus;

import android.content.Context;

import co.brimevio.plus.internal.BrimevioConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AppManifest on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class AppManifestFactory implements Factory<AppManifest> {
  public final Provider<Context> contextProvider;

  public final Provider<BrimevioAnalytics> brimevioAnalyticsProvider;

  public final Provider<BrimevioConfig> storeProvider;

  public AppManifestFactory(Provider<Context> contextProvider,
      Provider<BrimevioAnalytics> brimevioAnalyticsProvider, Provider<BrimevioConfig> storeProvider) {
    this.contextProvider = contextProvider;
    this.brimevioAnalyticsProvider = brimevioAnalyticsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AppManifest get() {
    return new AppManifest(contextProvider.get(), brimevioAnalyticsProvider.get(), storeProvider.get());
  }
}
