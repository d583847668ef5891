package co.brimevio.plus.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LocationTracker on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class LocationTrackerFactory implements Factory<LocationTracker> {
  public final Provider<Context> contextProvider;

  public LocationTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationTracker get() {
    return new LocationTracker(contextProvider.get());
  }

  public static LocationTrackerFactory create(Provider<Context> contextProvider) {
    return new LocationTrackerFactory(contextProvider);
  }
}
