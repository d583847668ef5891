package co.brimevio.plus.fcm;

import co.brimevio.plus.AppManifest;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FcmConfig on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class FcmConfigFactory implements Factory<FcmConfig> {
  public final Provider<AppManifest> appManifestProvider;

  public FcmConfigFactory(Provider<AppManifest> appManifestProvider) {
    this.appManifestProvider = appManifestProvider;
  }

  @Override
  public FcmConfig get() {
    return new FcmConfig(appManifestProvider.get());
  }
}
