package co.brimevio.plus.di;

import co.brimevio.plus.internal.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates a new DeviceInfo each time; BrimevioComponent memoizes it so every consumer shares one
 * instance.
 */
public final class InternalStoreModuleProvider implements Factory<DeviceInfo> {
  public final BrimevioModule module;

  public InternalStoreModuleProvider(BrimevioModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfo get() {
    DeviceInfo instance = new DeviceInfo();
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
