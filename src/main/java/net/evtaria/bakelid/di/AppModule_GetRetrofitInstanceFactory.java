/*
 * Dagger factory that builds a Retrofit from an OkHttpClient builder fetched from its provider on
 * every get, delegating construction to the module and failing on a null result. Nothing is cached
 * here, so each get returns whatever the module creates on that call.
 */
package net.evtaria.bakelid.di;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class AppModule_GetRetrofitInstanceFactory implements Factory<Retrofit> {
  private final Factory<OkHttpClient.Builder> clientProvider;

  public AppModule_GetRetrofitInstanceFactory(Factory<OkHttpClient.Builder> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return getRetrofitInstance(clientProvider.get());
  }

  public static AppModule_GetRetrofitInstanceFactory create(Factory<OkHttpClient.Builder> clientProvider) {
    return new AppModule_GetRetrofitInstanceFactory(clientProvider);
  }

  public static Retrofit getRetrofitInstance(OkHttpClient.Builder client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getRetrofitInstance(client));
  }
}
