/*
 * Supplies an HmsManifest that wraps the app-level AppManifest. The component caches the result,
 * so every consumer of HmsManifest there shares one instance.
 */
package co.brimevio.plus.hms;

import co.brimevio.plus.AppManifest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HmsTokenStoreFactory implements Factory<HmsManifest> {
    public final Provider<AppManifest> appManifestProvider;

    public HmsTokenStoreFactory(Provider<AppManifest> appManifestProvider) {
        this.appManifestProvider = appManifestProvider;
    }

    @Override
    public HmsManifest get() {
        return new HmsManifest(appManifestProvider.get());
    }
}
