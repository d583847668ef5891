package co.brimevio.plus.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the Context held by BrimevioModule and throws if the module was built with null.
 */
public final class ContextModuleProvider implements Factory<Context> {
  public final BrimevioModule module;

  public ContextModuleProvider(BrimevioModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context instance = module.context;
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
