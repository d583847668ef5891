package co.brimevio.plus;

import co.brimevio.plus.messaging.PostOffice;
import co.brimevio.plus.utils.ReportBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new JobScheduler on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class JobSchedulerFactory implements Factory<JobScheduler> {
  public final Provider<PostOffice> postOfficeProvider;

  public final Provider<ReportBuilder> reportBuilderProvider;

  public JobSchedulerFactory(Provider<PostOffice> postOfficeProvider,
      Provider<ReportBuilder> reportBuilderProvider) {
    this.postOfficeProvider = postOfficeProvider;
    this.reportBuilderProvider = reportBuilderProvider;
  }

  @Override
  public JobScheduler get() {
    return new JobScheduler(postOfficeProvider.get(), reportBuilderProvider.get());
  }
}
