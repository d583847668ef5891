package co.brimevio.plus.fcm;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TokenManager on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class TokenManagerFactory implements Factory<TokenManager> {
  public final Provider<GeofenceManager> geofenceManagerProvider;

  public final Provider<FcmStore> fcmStoreProvider;

  public TokenManagerFactory(Provider<GeofenceManager> geofenceManagerProvider,
      Provider<FcmStore> fcmStoreProvider) {
    this.geofenceManagerProvider = geofenceManagerProvider;
    this.fcmStoreProvider = fcmStoreProvider;
  }

  @Override
  public TokenManager get() {
    return new TokenManager(geofenceManagerProvider.get(), fcmStoreProvider.get());
  }
}
