/*
 * Supplies an HmsServiceManager built from the Context and the HmsManifest that its two providers
 * return when get runs.
 */
package co.brimevio.plus.hms;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HmsClientFactory implements Factory<HmsServiceManager> {
    public final Provider<Context> contextProvider;

    public final Provider<HmsManifest> manifestProvider;

    public HmsClientFactory(Provider<Context> contextProvider,
                            Provider<HmsManifest> manifestProvider) {
        this.contextProvider = contextProvider;
        this.manifestProvider = manifestProvider;
    }

    @Override
    public HmsServiceManager get() {
        // Each call makes a new manager; the component wraps this factory in DoubleCheck so that
        // only one is ever built there.
        return new HmsServiceManager(contextProvider.get(),manifestProvider.get());
    }
}
