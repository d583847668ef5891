package co.brimevio.plus.di;

import android.content.Context;

/**
 * Holds the Context that the core component is built from.
 */
public final class BrimevioModule {
  public final Context context;

  public BrimevioModule(Context context) {
    this.context = context;
  }
}
