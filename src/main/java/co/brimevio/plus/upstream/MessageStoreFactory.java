package co.brimevio.plus.upstream;

import co.brimevio.plus.AppManifest;
import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.messaging.MessageStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MessageStore on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class MessageStoreFactory implements Factory<MessageStore> {
  public final Provider<BrimevioConfig> storeProvider;

  public final Provider<AppManifest> appManifestProvider;

  public MessageStoreFactory(Provider<BrimevioConfig> storeProvider,
      Provider<AppManifest> appManifestProvider) {
    this.storeProvider = storeProvider;
    this.appManifestProvider = appManifestProvider;
  }

  @Override
  public MessageStore get() {
    return new MessageStore(storeProvider.get(), appManifestProvider.get());
  }
}
