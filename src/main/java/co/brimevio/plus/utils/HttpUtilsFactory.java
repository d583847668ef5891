package co.brimevio.plus.utils;

import dagger.internal.Factory;

/**
 * Builds a new HttpUtils on every get(); the component wraps it in DoubleCheck to share one.
 */
public final class HttpUtilsFactory implements Factory<HttpUtils> {
  public HttpUtilsFactory() {
  }

  @Override
  public HttpUtils get() {
    return new HttpUtils();
  }

  public static HttpUtilsFactory create() {
    return new HttpUtilsFactory();
  }
}
