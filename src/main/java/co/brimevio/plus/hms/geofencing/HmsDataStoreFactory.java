package co.brimevio.plus.hms.geofencing;

import android.app.PendingIntent;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HmsDataStore on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class HmsDataStoreFactory implements Factory<HmsDataStore> {
    /**
     * Providers are kept rather than values, so nothing is obtained until get() is called.
     */
    public final Provider<Context> contextProvider;

    public final Provider<PendingIntent> pendingIntentProvider;

    public HmsDataStoreFactory(Provider<Context> contextProvider,
            Provider<PendingIntent> pendingIntentProvider) {
        this.contextProvider = contextProvider;
        this.pendingIntentProvider = pendingIntentProvider;
    }

    @Override
    public HmsDataStore get() {
        // Both providers are called on every get(), so each store gets whatever they give at that
        // moment.
        return new HmsDataStore(contextProvider.get(), pendingIntentProvider.get());
    }
}
