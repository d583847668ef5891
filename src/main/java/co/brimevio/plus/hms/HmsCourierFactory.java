/*
 * Supplies an HmsCourier by reading one value from each of five providers at the moment get runs.
 * Whether the courier shares its parts with other objects depends on how those providers are
 * wrapped. In the component, all but device info are cached, so the courier receives the same
 * manager, registrar, token store and manifest that other consumers get.
 */
package co.brimevio.plus.hms;

import co.brimevio.plus.internal.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HmsCourierFactory implements Factory<HmsCourier> {
    public final Provider<HmsServiceManager> serviceManagerProvider;

    public final Provider<HmsRegistrar> registrarProvider;

    public final Provider<HmsTokenStore> tokenStoreProvider;

    public final Provider<HmsManifest> manifestProvider;

    public final Provider<DeviceInfo> deviceInfoProvider;

    /**
     * Providers are only stored here, not called, so building the factory resolves nothing and a
     * provider that would fail only fails once get runs.
     */
    public HmsCourierFactory(Provider<HmsServiceManager> serviceManagerProvider,
                             Provider<HmsRegistrar> registrarProvider,
                             Provider<HmsTokenStore> tokenStoreProvider,
                             Provider<HmsManifest> manifestProvider,
                             Provider<DeviceInfo> deviceInfoProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
        this.registrarProvider = registrarProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.manifestProvider = manifestProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public HmsCourier get() {
        // Argument order must match the HmsCourier constructor: service manager, HmsRegistrar,
        // token store, manifest, device info.
        return new HmsCourier(serviceManagerProvider.get(),registrarProvider.get(),tokenStoreProvider.get(),manifestProvider.get(),deviceInfoProvider.get());
    }
}
