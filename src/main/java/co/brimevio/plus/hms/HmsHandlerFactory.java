package co.brimevio.plus.hms;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the HmsComponents holder that the service hands to its actions.
 */
public final class HmsHandlerFactory implements Factory<HmsComponents> {
    public final Provider<HmsTokenStore> tokenStoreProvider;

    public final Provider<HmsRegistrar> registrarProvider;

    public HmsHandlerFactory(Provider<HmsTokenStore> tokenStoreProvider,
                             Provider<HmsRegistrar> registrarProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
        this.registrarProvider = registrarProvider;
    }

    @Override
    public HmsComponents get() {
        // Token store is passed first, registrar second, matching the HmsComponents constructor.
        return new HmsComponents(tokenStoreProvider.get(),registrarProvider.get());
    }
}
