/*
 * Supplies an HmsConfig from the HmsComponents holder and the HmsTokenStore. In the component both
 * come from cached providers, so the config shares the token store held inside that holder.
 */
package co.brimevio.plus.hms;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HmsRouterFactory implements Factory<HmsConfig> {
    public final Provider<HmsComponents> componentsProvider;

    public final Provider<HmsTokenStore> tokenStoreProvider;

    public HmsRouterFactory(Provider<HmsComponents> componentsProvider,
                            Provider<HmsTokenStore> tokenStoreProvider) {
        this.componentsProvider = componentsProvider;
        this.tokenStoreProvider = tokenStoreProvider;
    }

    @Override
    public HmsConfig get() {
        return new HmsConfig(componentsProvider.get(),tokenStoreProvider.get());
    }
}
