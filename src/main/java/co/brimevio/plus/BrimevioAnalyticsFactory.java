package co.brimevio.plus;

import co.brimevio.plus.internal.BrimevioConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BrimevioAnalytics on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class BrimevioAnalyticsFactory implements Factory<BrimevioAnalytics> {
  public final Provider<BrimevioConfig> storeProvider;

  public BrimevioAnalyticsFactory(Provider<BrimevioConfig> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public BrimevioAnalytics get() {
    return new BrimevioAnalytics(storeProvider.get());
  }
}
