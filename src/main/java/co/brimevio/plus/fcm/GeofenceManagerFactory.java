package co.brimevio.plus.fcm;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GeofenceManager on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class GeofenceManagerFactory implements Factory<GeofenceManager> {
  public final Provider<FcmStore> fcmStoreProvider;

  public final Provider<FcmCourierConfig> fcmCourierConfigProvider;

  public GeofenceManagerFactory(Provider<FcmStore> fcmStoreProvider,
      Provider<FcmCourierConfig> fcmCourierConfigProvider) {
    this.fcmStoreProvider = fcmStoreProvider;
    this.fcmCourierConfigProvider = fcmCourierConfigProvider;
  }

  @Override
  public GeofenceManager get() {
    return new GeofenceManager(fcmStoreProvider.get(), fcmCourierConfigProvider.get());
  }
}
