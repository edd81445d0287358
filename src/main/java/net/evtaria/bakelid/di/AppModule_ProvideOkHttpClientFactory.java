package net.evtaria.bakelid.di;

import k2.d_2;

import o3.a_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideOkHttpClientFactory implements a_2<OkHttpClient.Builder> {
  private final a_2<HttpLoggingInterceptor> loggingProvider;

  private final a_2<Interceptor> headersProvider;

  public AppModule_ProvideOkHttpClientFactory(
      a_2<HttpLoggingInterceptor> loggingProvider,
      a_2<Interceptor> headersProvider) {
    this.loggingProvider = loggingProvider;
    this.headersProvider = headersProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Both providers are asked on every call, logging first, then headers, so each builder gets
    // whatever interceptors they return then.
    return provideOkHttpClient(loggingProvider.get(), headersProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      a_2<HttpLoggingInterceptor> loggingProvider,
      a_2<Interceptor> headersProvider) {
    return new AppModule_ProvideOkHttpClientFactory(loggingProvider, headersProvider);
  }

  /**
   * Returns a builder, not a built client, so callers can still change settings before build().
   */
  public static OkHttpClient.Builder provideOkHttpClient(HttpLoggingInterceptor logging,
      Interceptor headers) {
    return d_2.d(AppModule.INSTANCE.provideOkHttpClient(logging, headers));
  }
}
