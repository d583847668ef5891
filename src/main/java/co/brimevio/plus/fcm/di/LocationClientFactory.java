package co.brimevio.plus.fcm.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the fused location client from the app Context; wrapped in DoubleCheck by FcmComponent,
 * so one client is created per component.
 */
public final class LocationClientFactory implements Factory<FusedLocationProviderClient> {
  public final InternalConfigProvider module;

  public final Provider<Context> contextProvider;

  public LocationClientFactory(InternalConfigProvider module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    Context context = contextProvider.get();
    FusedLocationProviderClient instance = LocationServices.getFusedLocationProviderClient(context);
    // Turns a null from Play services into an immediate NullPointerException instead of a later
    // failure.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
