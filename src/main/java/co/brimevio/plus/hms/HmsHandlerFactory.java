package co.brimevio.plus.hms;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Raw Factory, so callers get Object and must cast to HmsComponents.
 */
public final class HmsHandlerFactory implements Factory {
    public final Provider<HmsTokenStore> tokenStoreProvider;

    public final Provider<HmsRegistrar> registrarProvider;

    public HmsHandlerFactory(Provider<HmsTokenStore> tokenStoreProvider,
                             Provider<HmsRegistrar> registrarProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
        this.registrarProvider = registrarProvider;
    }

    @Override
    public Object get() {
        // Token store is passed first, registrar second, matching the HmsComponents constructor.
        return new HmsComponents(tokenStoreProvider.get(),registrarProvider.get());
    }
}
