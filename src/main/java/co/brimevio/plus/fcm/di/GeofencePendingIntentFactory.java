package co.brimevio.plus.fcm.di;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import co.brimevio.plus.fcm.geofence.FcmGeofenceReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the broadcast PendingIntent that delivers geofence transitions to FcmGeofenceReceiver.
 */
public final class GeofencePendingIntentFactory implements Factory<PendingIntent> {
  public final InternalConfigProvider module;

  public final Provider<Context> contextProvider;

  public GeofencePendingIntentFactory(InternalConfigProvider module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PendingIntent get() {
    Context context = contextProvider.get();
    Intent intent = new Intent(context, FcmGeofenceReceiver.class);
    // An explicit package keeps the broadcast inside this app.
    intent.setPackage(context.getPackageName());
    // Request code 0 together with FLAG_UPDATE_CURRENT makes repeated calls return the same
    // PendingIntent with refreshed extras, rather than creating separate ones. FLAG_MUTABLE, which
    // Android 12 and later require, lets location services add the transition extras.
    PendingIntent instance = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
