package co.brimevio.plus.utils;

import android.content.Context;

import co.brimevio.plus.AppManifest;
import co.brimevio.plus.messaging.MessageStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AppUsageTracker on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class AppUsageTrackerFactory implements Factory<AppUsageTracker> {
  public final Provider<Context> contextProvider;

  public final Provider<AppManifest> appManifestProvider;

  public final Provider<MessageStore> messageStoreProvider;

  public AppUsageTrackerFactory(Provider<Context> contextProvider,
      Provider<AppManifest> appManifestProvider, Provider<MessageStore> messageStoreProvider) {
    this.contextProvider = contextProvider;
    this.appManifestProvider = appManifestProvider;
    this.messageStoreProvider = messageStoreProvider;
  }

  @Override
  public AppUsageTracker get() {
    return new AppUsageTracker(contextProvider.get(), appManifestProvider.get(), messageStoreProvider.get());
  }

  public static AppUsageTrackerFactory create(Provider<Context> contextProvider,
      Provider<AppManifest> appManifestProvider, Provider<MessageStore> messageStoreProvider) {
    return new AppUsageTrackerFactory(contextProvider, appManifestProvider, messageStoreProvider);
  }
}
