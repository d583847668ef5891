package co.brimevio.plus.utils;

import android.content.Context;

import co.brimevio.plus.AppManifest;
import co.brimevio.plus.messaging.MessageStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AsyncExecutor on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class AsyncExecutorFactory implements Factory<AsyncExecutor> {
  public final Provider<Context> contextProvider;

  public final Provider<MessageStore> messageStoreProvider;

  public final Provider<AppManifest> appManifestProvider;

  public AsyncExecutorFactory(Provider<Context> contextProvider,
      Provider<MessageStore> messageStoreProvider, Provider<AppManifest> appManifestProvider) {
    this.contextProvider = contextProvider;
    this.messageStoreProvider = messageStoreProvider;
    this.appManifestProvider = appManifestProvider;
  }

  @Override
  public AsyncExecutor get() {
    return new AsyncExecutor(contextProvider.get(), messageStoreProvider.get(), appManifestProvider.get());
  }

  public static AsyncExecutorFactory create(Provider<Context> contextProvider,
      Provider<MessageStore> messageStoreProvider, Provider<AppManifest> appManifestProvider) {
    return new AsyncExecutorFactory(contextProvider, messageStoreProvider, appManifestProvider);
  }
}
