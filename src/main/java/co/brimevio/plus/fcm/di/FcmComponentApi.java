package co.brimevio.plus.fcm.di;

import co.brimevio.plus.fcm.FcmConfig;
import co.brimevio.plus.fcm.FcmCourier;
import co.brimevio.plus.fcm.FcmSender;
import co.brimevio.plus.fcm.GeofenceCourier;
import co.brimevio.plus.fcm.GeofenceManager;
import co.brimevio.plus.fcm.TokenManager;
import co.brimevio.plus.fcm.intent.PendingIntentHolder;
import co.brimevio.plus.internal.BrimevioComponent;

/**
 * What the FCM component gives the rest of the SDK.
 */
public interface FcmComponentApi extends BrimevioComponent {
  FcmCourier getFcmCourier();

  TokenManager getTokenManager();

  GeofenceCourier getGeofenceCourier();

  GeofenceManager getGeofenceManager();

  FcmSender getFcmSender();

  PendingIntentHolder getPendingIntentHolder();

  FcmConfig getFcmConfig();
}
