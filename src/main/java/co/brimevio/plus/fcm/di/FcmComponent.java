package co.brimevio.plus.fcm.di;

import android.app.PendingIntent;
import android.content.Context;

import co.brimevio.plus.AppManifest;
import co.brimevio.plus.component.AppComponent;
import co.brimevio.plus.fcm.FcmConfig;
import co.brimevio.plus.fcm.FcmConfigFactory;
import co.brimevio.plus.fcm.FcmCourier;
import co.brimevio.plus.fcm.FcmCourierConfig;
import co.brimevio.plus.fcm.FcmCourierConfigFactory;
import co.brimevio.plus.fcm.FcmCourierFactory;
import co.brimevio.plus.fcm.FcmSender;
import co.brimevio.plus.fcm.FcmServiceManager;
import co.brimevio.plus.fcm.FcmServiceManagerFactory;
import co.brimevio.plus.fcm.FcmStore;
import co.brimevio.plus.fcm.FcmStoreFactory;
import co.brimevio.plus.fcm.GeofenceCourier;
import co.brimevio.plus.fcm.GeofenceManager;
import co.brimevio.plus.fcm.GeofenceManagerFactory;
import co.brimevio.plus.fcm.TokenManager;
import co.brimevio.plus.fcm.TokenManagerFactory;
import co.brimevio.plus.fcm.intent.PendingIntentHolder;
import co.brimevio.plus.fcm.intent.PendingIntentHolderFactory;
import co.brimevio.plus.fcm.location.GeofenceClient;
import co.brimevio.plus.fcm.location.GeofenceCourierFactory;
import co.brimevio.plus.internal.DeviceInfo;
import co.brimevio.plus.messaging.PostOffice;
import co.brimevio.plus.utils.ReportBuilder;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the FCM module that draws core services from the parent AppComponent and keeps
 * FCM-level singletons through DoubleCheck.
 */
public final class FcmComponent implements FcmComponentApi {
  public Provider<Context> contextProvider;

  public Provider<AppManifest> appManifestProvider;

  public Provider<FcmConfig> fcmConfigProvider;

  public Provider<FcmServiceManager> fcmServiceManagerProvider;

  public Provider<ReportBuilder> reportBuilderProvider;

  public Provider<FcmStore> fcmStoreProvider;

  public Provider<PostOffice> postOfficeProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<FcmCourierConfig> fcmCourierConfigProvider;

  public Provider<GeofenceManager> geofenceManagerProvider;

  public Provider<TokenManager> tokenManagerProvider;

  public Provider<FusedLocationProviderClient> locationClientProvider;

  public Provider<GeofenceClient> geofenceClientProvider;

  public Provider<PendingIntent> geofencePendingIntentProvider;

  public Provider<PendingIntentHolder> pendingIntentHolderProvider;

  public Provider<FcmCourier> fcmCourierProvider;

  public FcmComponent(InternalConfigProvider module, AppComponent appComponent) {
    initialize(module, appComponent);
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final InternalConfigProvider module, final AppComponent appComponent) {
    // These adapters are not memoized; every get() asks appComponent again, and any caching comes
    // from the parent component.
    this.contextProvider = new ContextProvider(appComponent);
    this.appManifestProvider = new AppManifestProvider(appComponent);
    this.fcmConfigProvider = DoubleCheck.provider(new FcmConfigFactory(appManifestProvider));
    this.fcmServiceManagerProvider = DoubleCheck.provider(new FcmServiceManagerFactory(contextProvider, fcmConfigProvider));
    this.reportBuilderProvider = new ReportBuilderProvider(appComponent);
    this.fcmStoreProvider = DoubleCheck.provider(new FcmStoreFactory(fcmServiceManagerProvider, reportBuilderProvider));
    this.postOfficeProvider = new PostOfficeProvider(appComponent);
    this.deviceInfoProvider = new DeviceInfoProvider(appComponent);
    this.fcmCourierConfigProvider = DoubleCheck.provider(new FcmCourierConfigFactory(postOfficeProvider, deviceInfoProvider, fcmServiceManagerProvider));
    this.geofenceManagerProvider = DoubleCheck.provider(new GeofenceManagerFactory(fcmStoreProvider, fcmCourierConfigProvider));
    this.tokenManagerProvider = DoubleCheck.provider(new TokenManagerFactory(geofenceManagerProvider, fcmStoreProvider));
    // The module argument is kept by LocationClientFactory and GeofencePendingIntentFactory but
    // never read in their get().
    this.locationClientProvider = DoubleCheck.provider(new LocationClientFactory(module, contextProvider));
    this.geofenceClientProvider = DoubleCheck.provider(new GeofenceCourierFactory(contextProvider, locationClientProvider));
    this.geofencePendingIntentProvider = DoubleCheck.provider(new GeofencePendingIntentFactory(module, contextProvider));
    this.pendingIntentHolderProvider = DoubleCheck.provider(new PendingIntentHolderFactory(contextProvider, geofencePendingIntentProvider));
    this.fcmCourierProvider = DoubleCheck.provider(new FcmCourierFactory(fcmServiceManagerProvider, fcmCourierConfigProvider, fcmStoreProvider, fcmConfigProvider, deviceInfoProvider));
  }

  @Override
  public FcmCourier getFcmCourier() {
    return fcmCourierProvider.get();
  }

  @Override
  public TokenManager getTokenManager() {
    return tokenManagerProvider.get();
  }

  @Override
  public GeofenceCourier getGeofenceCourier() {
    // A new GeofenceCourier is built on every call, although the client and holder it wraps are
    // shared singletons.
    return new GeofenceCourier(geofenceClientProvider.get(), pendingIntentHolderProvider.get());
  }

  @Override
  public GeofenceManager getGeofenceManager() {
    return geofenceManagerProvider.get();
  }

  @Override
  public FcmSender getFcmSender() {
    // A new FcmSender is built on every call; only its three inputs are shared.
    return new FcmSender(fcmConfigProvider.get(), fcmServiceManagerProvider.get(), fcmStoreProvider.get());
  }

  @Override
  public PendingIntentHolder getPendingIntentHolder() {
    return pendingIntentHolderProvider.get();
  }

  @Override
  public FcmConfig getFcmConfig() {
    return fcmConfigProvider.get();
  }

  /**
   * Bridges AppComponent.getContext() into a Provider and fails fast with NullPointerException if
   * the parent returns null.
   */
  public static class ContextProvider implements Provider<Context> {
    public final AppComponent appComponent;

    public ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppManifestProvider implements Provider<AppManifest> {
    public final AppComponent appComponent;

    public AppManifestProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManifest get() {
      return Preconditions.checkNotNull(appComponent.getAppManifest(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ReportBuilderProvider implements Provider<ReportBuilder> {
    public final AppComponent appComponent;

    public ReportBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReportBuilder get() {
      return Preconditions.checkNotNull(appComponent.getReportBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class PostOfficeProvider implements Provider<PostOffice> {
    public final AppComponent appComponent;

    public PostOfficeProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PostOffice get() {
      return Preconditions.checkNotNull(appComponent.getPostOffice(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DeviceInfoProvider implements Provider<DeviceInfo> {
    public final AppComponent appComponent;

    public DeviceInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeviceInfo get() {
      return Preconditions.checkNotNull(appComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
