/*
 * Dagger factory that assembles an OkHttpClient builder from two interceptors, a logging one and a
 * header one, each fetched from its own provider whenever get runs, and passes both to the
 * module's provideOkHttpClient. It produces a builder rather than a finished client, which is the
 * form the Retrofit factory takes as input.
 */
package net.evtaria.bakelid.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private final Factory<HttpLoggingInterceptor> loggingProvider;

  private final Factory<Interceptor> headersProvider;

  public AppModule_ProvideOkHttpClientFactory(
      Factory<HttpLoggingInterceptor> loggingProvider,
      Factory<Interceptor> headersProvider) {
    this.loggingProvider = loggingProvider;
    this.headersProvider = headersProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The logging interceptor is fetched before the header one, so the providers are read in
    // argument order on every call.
    return provideOkHttpClient(loggingProvider.get(), headersProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      Factory<HttpLoggingInterceptor> loggingProvider,
      Factory<Interceptor> headersProvider) {
    return new AppModule_ProvideOkHttpClientFactory(loggingProvider, headersProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClient(HttpLoggingInterceptor logging,
      Interceptor headers) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(logging, headers));
  }
}
