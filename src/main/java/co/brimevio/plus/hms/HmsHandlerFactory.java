package co.brimevio.plus.hms;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Raw Factory, so callers get Object and must cast to HmsComponents.
 */
public final class HmsHandlerFactory implements Factory {
    public final Provider<HmsTokenStore> tokenStoreProvider;

    public final Provider<HmsCourier2> courierProvider;

    public HmsHandlerFactory(Provider<HmsTokenStore> tokenStoreProvider,
                             Provider<HmsCourier2> hmsCourierProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
        this.courierProvider = hmsCourierProvider;
    }

    @Override
    public Object get() {
        // Token store is passed first, courier second, matching the HmsComponents constructor.
        return new HmsComponents(tokenStoreProvider.get(),courierProvider.get());
    }
}
