package co.brimevio.plus.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All users of this provider share one private preferences file, "brimevio_store"; changing the name
 * drops access to values already stored.
 */
public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
  public final BrimevioModule module;

  public final Provider<Context> contextProvider;

  public SharedPreferencesProvider(BrimevioModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    Context context = contextProvider.get();
    SharedPreferences instance = context.getSharedPreferences("brimevio_store", Context.MODE_PRIVATE);
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
