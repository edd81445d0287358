/*
 * Dagger factory for the HTTP logging interceptor, which takes no inputs, so one shared factory
 * instance serves every caller.
 */
package net.evtaria.bakelid.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  /**
   * Returns the holder's instance instead of a new object; the holder class is loaded, and the
   * instance built, on first use.
   */
  public static AppModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Each call asks the module anew, and a null result throws.
   */
  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLoggingInterceptor());
  }

  public static final class InstanceHolder {
    private static final AppModule_ProvideLoggingInterceptorFactory INSTANCE = new AppModule_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {}

    public static AppModule_ProvideLoggingInterceptorFactory instance() {
      return INSTANCE;
    }
  }
}
