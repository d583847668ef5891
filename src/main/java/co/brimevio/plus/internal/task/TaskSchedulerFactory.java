package co.brimevio.plus.internal.task;

import android.content.Context;

import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.utils.ReportBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TaskScheduler on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class TaskSchedulerFactory implements Factory<TaskScheduler> {
  public final Provider<Context> contextProvider;

  public final Provider<BrimevioConfig> storeProvider;

  public final Provider<ReportBuilder> reportBuilderProvider;

  public TaskSchedulerFactory(Provider<Context> contextProvider,
      Provider<BrimevioConfig> storeProvider, Provider<ReportBuilder> reportBuilderProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.reportBuilderProvider = reportBuilderProvider;
  }

  @Override
  public TaskScheduler get() {
    return new TaskScheduler(contextProvider.get(), storeProvider.get(), reportBuilderProvider.get());
  }

  public static TaskSchedulerFactory create(Provider<Context> contextProvider,
      Provider<BrimevioConfig> storeProvider, Provider<ReportBuilder> reportBuilderProvider) {
    return new TaskSchedulerFactory(contextProvider, storeProvider, reportBuilderProvider);
  }
}
