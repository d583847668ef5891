package co.brimevio.plus;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BrimevioLifecycle on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class LifecycleFactory implements Factory<BrimevioLifecycle> {
  public final Provider<Context> contextProvider;

  public LifecycleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrimevioLifecycle get() {
    return new BrimevioLifecycle(contextProvider.get());
  }
}
