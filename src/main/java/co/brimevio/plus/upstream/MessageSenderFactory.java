package co.brimevio.plus.upstream;

import android.content.Context;

import co.brimevio.plus.AppManifest;
import co.brimevio.plus.BrimevioSettings;
import co.brimevio.plus.internal.DeviceInfo;
import co.brimevio.plus.messaging.MessageStore;
import co.brimevio.plus.utils.AppUsageTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MessageSender on every get(); the component does not wrap it in DoubleCheck.
 */
public final class MessageSenderFactory implements Factory<MessageSender> {
  public final Provider<AppUsageTracker> appUsageTrackerProvider;

  public final Provider<AppManifest> appManifestProvider;

  public final Provider<BrimevioSettings> brimevioSettingsProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<MessageStore> messageStoreProvider;

  public MessageSenderFactory(Provider<AppUsageTracker> appUsageTrackerProvider,
      Provider<AppManifest> appManifestProvider, Provider<BrimevioSettings> brimevioSettingsProvider,
      Provider<Context> contextProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<MessageStore> messageStoreProvider) {
    this.appUsageTrackerProvider = appUsageTrackerProvider;
    this.appManifestProvider = appManifestProvider;
    this.brimevioSettingsProvider = brimevioSettingsProvider;
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.messageStoreProvider = messageStoreProvider;
  }

  @Override
  public MessageSender get() {
    return new MessageSender(appUsageTrackerProvider.get(), appManifestProvider.get(), brimevioSettingsProvider.get(), contextProvider.get(), deviceInfoProvider.get(), messageStoreProvider.get());
  }
}
