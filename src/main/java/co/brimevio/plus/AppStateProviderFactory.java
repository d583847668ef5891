package co.brimevio.plus;

import co.brimevio.plus.messaging.MessageStore;
import co.brimevio.plus.messaging.PostOffice;
import co.brimevio.plus.utils.ReportBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AppStateProvider on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class AppStateProviderFactory implements Factory<AppStateProvider> {
  public final Provider<MessageStore> messageStoreProvider;

  public final Provider<PostOffice> postOfficeProvider;

  public final Provider<AppManifest> appManifestProvider;

  public final Provider<ReportBuilder> reportBuilderProvider;

  public AppStateProviderFactory(Provider<MessageStore> messageStoreProvider,
      Provider<PostOffice> postOfficeProvider, Provider<AppManifest> appManifestProvider,
      Provider<ReportBuilder> reportBuilderProvider) {
    this.messageStoreProvider = messageStoreProvider;
    this.postOfficeProvider = postOfficeProvider;
    this.appManifestProvider = appManifestProvider;
    this.reportBuilderProvider = reportBuilderProvider;
  }

  @Override
  public AppStateProvider get() {
    return new AppStateProvider(messageStoreProvider.get(), postOfficeProvider.get(), appManifestProvider.get(), reportBuilderProvider.get());
  }
}
