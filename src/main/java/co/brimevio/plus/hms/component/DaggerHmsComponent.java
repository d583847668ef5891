/*
 * Wires the HMS objects into one graph. Values owned by the outer AppComponent are reached through
 * small adapter providers. Every HMS-level object is built by a factory wrapped in DoubleCheck, so
 * it is created lazily on first request, then reused for the life of this component, even if
 * several threads ask at once. initialize builds the providers in dependency order, and most
 * getters just read a cached provider. getMessageStore and getDataStore differ: each call
 * assembles new wrappers around shared parts.
 */
package co.brimevio.plus.hms.component;

import android.app.PendingIntent;
import android.content.Context;

import co.brimevio.plus.AppManifest;
import co.brimevio.plus.component.AppComponent;
import co.brimevio.plus.hms.HmsClientFactory;
import co.brimevio.plus.hms.HmsComponents;
import co.brimevio.plus.hms.HmsConfig;
import co.brimevio.plus.hms.HmsCourier;
import co.brimevio.plus.hms.HmsCourierFactory;
import co.brimevio.plus.hms.HmsHandlerFactory;
import co.brimevio.plus.hms.HmsManifest;
import co.brimevio.plus.hms.HmsMessageStore;
import co.brimevio.plus.hms.HmsProviderFactory;
import co.brimevio.plus.hms.HmsRegistrar;
import co.brimevio.plus.hms.HmsRegistrarFactory;
import co.brimevio.plus.hms.HmsRouterFactory;
import co.brimevio.plus.hms.HmsServiceManager;
import co.brimevio.plus.hms.HmsStore;
import co.brimevio.plus.hms.HmsTokenStore;
import co.brimevio.plus.hms.HmsTokenStoreFactory;
import co.brimevio.plus.hms.geofencing.HmsDataStore;
import co.brimevio.plus.hms.geofencing.HmsDataStoreFactory;
import co.brimevio.plus.hms.location.LocationHelper;
import co.brimevio.plus.hms.location.LocationHelperFactory;
import co.brimevio.plus.internal.DeviceInfo;
import co.brimevio.plus.messaging.PostOffice;
import co.brimevio.plus.utils.ReportBuilder;

import com.huawei.hms.location.FusedLocationProviderClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHmsComponent implements HmsComponentProvider {
    /**
     * The providers that read from the AppComponent (context, app manifest, report builder, post
     * office, device info) are not cached here, so each get asks the AppComponent again.
     */
    public Provider<Context> contextProvider;

    public Provider<AppManifest> appManifestProvider;

    public Provider<HmsManifest> manifestProvider;

    public Provider<HmsServiceManager> serviceManagerProvider;

    public Provider<ReportBuilder> reportBuilderProvider;

    public Provider<HmsTokenStore> tokenStoreProvider;

    public Provider<PostOffice> postOfficeProvider;

    public Provider<DeviceInfo> deviceInfoProvider;

    public Provider<HmsRegistrar> registrarProvider;

    public Provider<HmsComponents> handlerProvider;

    public Provider<HmsConfig> routerProvider;

    public Provider<FusedLocationProviderClient> fusedLocationProvider;

    public Provider<LocationHelper> locationHelperProvider;

    public Provider<PendingIntent> geofencePendingIntentProvider;

    public Provider<HmsDataStore> geofenceStoreProvider;

    public Provider<HmsCourier> hmsCourierProvider;

    /**
     * Kept so that getMessageStore can fetch the Context directly rather than through
     * contextProvider; both paths apply the same null check.
     */
    public final AppComponent dependencies;

    /**
     * Neither argument is checked here. A null appComponent is only noticed as a
     * NullPointerException when a provider first calls into it.
     */
    public DaggerHmsComponent(
            HmsModule hmsModule,
            AppComponent appComponent) {
        this.dependencies = appComponent;
        initialize(hmsModule, appComponent);
    }

    /**
     * Order matters here. Each factory captures the provider fields as they stand at that moment,
     * so a field used before it is assigned would be captured as null. The first get through that
     * factory would then throw a NullPointerException. For example, serviceManagerProvider must be
     * set before the token store, registrar and courier factories are built.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(
            final HmsModule hmsModule, final AppComponent appComponent) {
        this.contextProvider = new AppComponent_ContextProvider(appComponent);
        this.appManifestProvider = new PersistenceServiceProvider(appComponent);
        // HmsTokenStoreFactory yields the HmsManifest. Caching it means the service manager,
        // courier and message store all see one manifest.
        this.manifestProvider =
                DoubleCheck.provider(
                        new HmsTokenStoreFactory(this.appManifestProvider));
        // This depends on both the context provider and the manifest provider, so it must come
        // after both.
        this.serviceManagerProvider =
                DoubleCheck.provider(
                        new HmsClientFactory(
                                this.contextProvider,
                                this.manifestProvider));
        this.reportBuilderProvider = new AppComponent_ReportBuilderProvider(appComponent);
        // HmsProviderFactory yields the HmsTokenStore, which the handler, router, courier and
        // message store share.
        this.tokenStoreProvider =
                DoubleCheck.provider(
                        new HmsProviderFactory(
                                this.contextProvider, this.serviceManagerProvider, this.reportBuilderProvider));

        this.postOfficeProvider = new MessagingServiceProvider(appComponent);

        this.deviceInfoProvider = new AppComponent_DeviceInfoProvider(appComponent);

        // The registrar needs the service manager from above plus the two AppComponent-backed
        // providers set just before it.
        this.registrarProvider =
                DoubleCheck.provider(
                        new HmsRegistrarFactory(
                                this.postOfficeProvider,
                                this.deviceInfoProvider,
                                this.serviceManagerProvider));
        // HmsHandlerFactory yields HmsComponents. Both its inputs are cached, so getHandler and
        // the router see one holder wired to the same token store and registrar.
        this.handlerProvider = DoubleCheck.provider(
                new HmsHandlerFactory(
                        this.tokenStoreProvider, this.registrarProvider));
        // HmsRouterFactory yields HmsConfig. It must follow the handler because it takes the
        // handler provider.
        this.routerProvider = DoubleCheck.provider(
                new HmsRouterFactory(this.handlerProvider, this.tokenStoreProvider));
        // The location client is cached, so the location helper and every message store share one
        // client for this component.
        this.fusedLocationProvider =
                DoubleCheck.provider(
                        new FusedLocationClientFactory(hmsModule, this.contextProvider));
        this.locationHelperProvider =
                DoubleCheck.provider(
                        new LocationHelperFactory(this.contextProvider, this.fusedLocationProvider));
        // Cached so the geofence store is always handed one PendingIntent object per component;
        // its request code, action and flags are fixed in its factory.
        this.geofencePendingIntentProvider =
                DoubleCheck.provider(
                        new GeofencePendingIntentFactory(hmsModule, this.contextProvider));
        this.geofenceStoreProvider =
                DoubleCheck.provider(
                        new HmsDataStoreFactory(
                                this.contextProvider, this.geofencePendingIntentProvider));
        // Built last; it reuses five providers set above and adds no new ones, so it only needs to
        // follow the registrar.
        this.hmsCourierProvider =
                DoubleCheck.provider(
                        new HmsCourierFactory(
                                this.serviceManagerProvider,
                                this.registrarProvider,
                                this.tokenStoreProvider,
                                this.manifestProvider,
                                this.deviceInfoProvider));
    }

    /**
     * Repeated calls return the same HmsConfig. The first call also creates any of its
     * dependencies not yet built, for example the token store and registrar.
     */
    @Override
    public HmsConfig getRouter() {
        return this.routerProvider.get();
    }

    /**
     * Returns the same cached holder that was passed into the router.
     */
    @Override
    public HmsComponents getHandler() {
        return this.handlerProvider.get();
    }

    /**
     * Unlike the cached getters, this builds a new HmsMessageStore and a new HmsStore on every
     * call. Only the parts handed in (manifest, service manager, token store, location helper,
     * geofence store, location client) are shared. The first call forces creation of any of those
     * not yet built.
     */
    @Override
    public HmsMessageStore getMessageStore() {
        return new HmsMessageStore(
                Preconditions.checkNotNull(
                        this.dependencies.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                this.manifestProvider.get(),
                this.serviceManagerProvider.get(),
                this.tokenStoreProvider.get(),
                new HmsStore(
                        this.locationHelperProvider.get(),
                        this.geofenceStoreProvider.get()),
                this.fusedLocationProvider.get());
    }

    @Override
    public HmsCourier getCourier() {
        return this.hmsCourierProvider.get();
    }

    /**
     * This is also a new HmsStore per call, so two calls give two distinct wrappers around the
     * same location helper and geofence store.
     */
    @Override
    public HmsStore getDataStore() {
        return new HmsStore(this.locationHelperProvider.get(), this.geofenceStoreProvider.get());
    }

    @Override
    public HmsDataStore getGeofenceStore() {
        return this.geofenceStoreProvider.get();
    }

    /**
     * Adapts an AppComponent getter to a Provider. The null check turns a null from the app
     * component into an immediate NullPointerException with this message, instead of injecting a
     * null. The other four adapters below follow the same pattern.
     */
    public static class AppComponent_DeviceInfoProvider
            implements Provider<DeviceInfo> {
        public final AppComponent dependencies;

        public AppComponent_DeviceInfoProvider(AppComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public DeviceInfo get() {
            return Preconditions.checkNotNull(
                            this.dependencies.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the PostOffice that the registrar is built with.
     */
    public static class MessagingServiceProvider
            implements Provider<PostOffice> {
        public final AppComponent dependencies;

        public MessagingServiceProvider(AppComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public PostOffice get() {
            return Preconditions.checkNotNull(
                            this.dependencies.getPostOffice(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppComponent_ReportBuilderProvider
            implements Provider<ReportBuilder> {
        public final AppComponent dependencies;

        public AppComponent_ReportBuilderProvider(AppComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public ReportBuilder get() {
            return Preconditions.checkNotNull(dependencies.getReportBuilder(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the AppManifest that the HmsManifest wraps.
     */
    public static class PersistenceServiceProvider
            implements Provider<AppManifest> {
        public final AppComponent dependencies;

        public PersistenceServiceProvider(AppComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public AppManifest get() {
            return Preconditions.checkNotNull(dependencies.getAppManifest(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppComponent_ContextProvider
            implements Provider<Context> {
        public final AppComponent dependencies;

        public AppComponent_ContextProvider(AppComponent dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(dependencies.getContext(),
                            "Cannot return null from a non-@Nullable component method");
        }
    }
}
