package co.brimevio.plus;

import co.brimevio.plus.utils.ReportBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BrimevioSettings on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class BrimevioSettingsFactory implements Factory<BrimevioSettings> {
  public final Provider<ReportBuilder> reportBuilderProvider;

  public BrimevioSettingsFactory(Provider<ReportBuilder> reportBuilderProvider) {
    this.reportBuilderProvider = reportBuilderProvider;
  }

  @Override
  public BrimevioSettings get() {
    return new BrimevioSettings(reportBuilderProvider.get());
  }
}
