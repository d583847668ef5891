package co.brimevio.plus.fcm.location;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the GeofenceClient from the Context and the location client; FcmComponent's DoubleCheck
 * makes it a per-component singleton.
 */
public final class GeofenceCourierFactory implements Factory<GeofenceClient> {
  public final Provider<Context> contextProvider;

  public final Provider<FusedLocationProviderClient> locationClientProvider;

  public GeofenceCourierFactory(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> locationClientProvider) {
    this.contextProvider = contextProvider;
    this.locationClientProvider = locationClientProvider;
  }

  @Override
  public GeofenceClient get() {
    return new GeofenceClient(contextProvider.get(), locationClientProvider.get());
  }
}
