package co.brimevio.plus.fcm;

import co.brimevio.plus.utils.ReportBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FcmStore on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class FcmStoreFactory implements Factory<FcmStore> {
  public final Provider<FcmServiceManager> fcmServiceManagerProvider;

  public final Provider<ReportBuilder> reportBuilderProvider;

  public FcmStoreFactory(Provider<FcmServiceManager> fcmServiceManagerProvider,
      Provider<ReportBuilder> reportBuilderProvider) {
    this.fcmServiceManagerProvider = fcmServiceManagerProvider;
    this.reportBuilderProvider = reportBuilderProvider;
  }

  @Override
  public FcmStore get() {
    return new FcmStore(fcmServiceManagerProvider.get(), reportBuilderProvider.get());
  }
}
