package co.brimevio.plus.hms.component;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import co.brimevio.plus.hms.geofence.HmsGeofenceReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The module field is kept but not used by get; the intent is built right here.
 */
public final class GeofencePendingIntentFactory implements Factory<PendingIntent> {
    public final HmsModule hmsModule;

    public final Provider<Context> contextProvider;

    public GeofencePendingIntentFactory(HmsModule hmsModule,
                                        Provider<Context> contextProvider) {
        this.hmsModule = hmsModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public PendingIntent get() {
        // The module's provides method, inlined
        Context context = contextProvider.get();
        Intent intent = new Intent(context, HmsGeofenceReceiver.class);
        // Setting the package limits delivery to this app's own receiver.
        intent.setPackage(context.getPackageName());
        // The receiver must filter on this exact action string to handle the geofence broadcast.
        intent.setAction("co.brimevio.plus.hms.ACTION_PROCESS_LOCATION");
        // Request code 1 identifies this PendingIntent; with FLAG_UPDATE_CURRENT an existing
        // matching intent has its extras replaced instead of a new one being made; FLAG_MUTABLE,
        // which Android 12 and later require, lets location services add the transition extras.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return Preconditions.checkNotNull(broadcast, "Cannot return null from a non-@Nullable @Provides method");
    }
}
