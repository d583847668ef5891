/*
 * Supplies the location services fused location client for the current Context, throwing at once
 * if none is returned.
 */
package co.brimevio.plus.hms.component;

import android.content.Context;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FusedLocationClientFactory implements Factory<FusedLocationProviderClient> {
    public final HmsModule hmsModule;

    public final Provider<Context> contextProvider;

    public FusedLocationClientFactory(HmsModule hmsModule, Provider<Context> contextProvider) {
        this.hmsModule = hmsModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public FusedLocationProviderClient get() {
        // The module's provides method, inlined
        Context context = contextProvider.get();
        // The client comes straight from LocationServices for this Context. Because the component
        // caches this factory, the call happens once per component.
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        // checkNotNull throws a NullPointerException with this message, so a null client never
        // reaches the location helper or the message store.
        return Preconditions.checkNotNull(fusedLocationProviderClient,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
