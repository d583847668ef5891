package co.brimevio.plus.hms.location;

import android.content.Context;

import com.huawei.hms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LocationHelper on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class LocationHelperFactory implements Factory<LocationHelper> {
    /**
     * Providers are kept rather than values, so nothing is obtained until get() is called.
     */
    public final Provider<Context> contextProvider;

    public final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

    public LocationHelperFactory(Provider<Context> contextProvider,
            Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
        this.contextProvider = contextProvider;
        this.fusedLocationClientProvider = fusedLocationClientProvider;
    }

    @Override
    public LocationHelper get() {
        // Both providers are called on every get(), so each helper gets whatever they give at that
        // moment. Sharing one instance depends on the wrapper.
        return new LocationHelper(contextProvider.get(), fusedLocationClientProvider.get());
    }
}
