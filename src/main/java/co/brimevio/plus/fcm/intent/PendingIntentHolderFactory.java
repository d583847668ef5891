package co.brimevio.plus.fcm.intent;

import android.app.PendingIntent;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PendingIntentHolder on each get(); FcmComponent wraps it in DoubleCheck so only one
 * is kept per component.
 */
public final class PendingIntentHolderFactory implements Factory<PendingIntentHolder> {
  public final Provider<Context> contextProvider;

  public final Provider<PendingIntent> pendingIntentProvider;

  public PendingIntentHolderFactory(Provider<Context> contextProvider,
      Provider<PendingIntent> pendingIntentProvider) {
    this.contextProvider = contextProvider;
    this.pendingIntentProvider = pendingIntentProvider;
  }

  @Override
  public PendingIntentHolder get() {
    return new PendingIntentHolder(contextProvider.get(), pendingIntentProvider.get());
  }
}
