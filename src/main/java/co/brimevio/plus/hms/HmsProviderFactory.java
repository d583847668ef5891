/*
 * Supplies an HmsTokenStore from the Context, the HmsServiceManager and a ReportBuilder, each read
 * from its provider whenever get runs.
 */
package co.brimevio.plus.hms;

import android.content.Context;

import co.brimevio.plus.utils.ReportBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HmsProviderFactory implements Factory<HmsTokenStore> {

    public final Provider<Context> contextProvider;

    public final Provider<HmsServiceManager> serviceManagerProvider;

    public final Provider<ReportBuilder> reportBuilderProvider;

    public HmsProviderFactory(Provider<Context> contextProvider,
                              Provider<HmsServiceManager> serviceManagerProvider,
                              Provider<ReportBuilder> reportBuilderProvider) {
        this.contextProvider = contextProvider;
        this.serviceManagerProvider = serviceManagerProvider;
        this.reportBuilderProvider = reportBuilderProvider;
    }

    @Override
    public HmsTokenStore get() {
        // In the component the service manager provider is cached, so every token store built here
        // gets the same manager instance, while the ReportBuilder is asked for again from the app
        // component on each call.
        return new HmsTokenStore(contextProvider.get(), serviceManagerProvider.get(), reportBuilderProvider.get());
    }
}
