/*
 * Supplies an HmsRegistrar from a PostOffice, DeviceInfo and the HmsServiceManager, all read from
 * their providers each time get runs.
 */
package co.brimevio.plus.hms;

import co.brimevio.plus.internal.DeviceInfo;
import co.brimevio.plus.messaging.PostOffice;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces the HmsRegistrar that the component shares with the handler and the HmsCourier.
 */
public final class HmsRegistrarFactory implements Factory<HmsRegistrar> {
    public final Provider<PostOffice> postOfficeProvider;

    public final Provider<DeviceInfo> deviceInfoProvider;

    public final Provider<HmsServiceManager> serviceManagerProvider;

    public HmsRegistrarFactory(Provider<PostOffice> postOfficeProvider,
                               Provider<DeviceInfo> deviceInfoProvider,
                               Provider<HmsServiceManager> serviceManagerProvider) {
        this.postOfficeProvider = postOfficeProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public HmsRegistrar get() {
        // Arguments follow the HmsRegistrar constructor order of post office, device info and
        // service manager. In the component, the service manager here is the same cached instance
        // that the token store and courier receive.
        return new HmsRegistrar(postOfficeProvider.get(),deviceInfoProvider.get(),serviceManagerProvider.get());
    }
}
