package co.brimevio.plus.fcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FcmServiceManager on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class FcmServiceManagerFactory implements Factory<FcmServiceManager> {
  public final Provider<Context> contextProvider;

  public final Provider<FcmConfig> fcmConfigProvider;

  public FcmServiceManagerFactory(Provider<Context> contextProvider,
      Provider<FcmConfig> fcmConfigProvider) {
    this.contextProvider = contextProvider;
    this.fcmConfigProvider = fcmConfigProvider;
  }

  @Override
  public FcmServiceManager get() {
    return new FcmServiceManager(contextProvider.get(), fcmConfigProvider.get());
  }
}
