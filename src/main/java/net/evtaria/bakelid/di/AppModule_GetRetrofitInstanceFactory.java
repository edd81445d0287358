package net.evtaria.bakelid.di;

import e5.d0_2;

import k2.d_2;

import o3.a_2;

import okhttp3.OkHttpClient;

public final class AppModule_GetRetrofitInstanceFactory implements a_2<d0_2> {
  private final a_2<OkHttpClient.Builder> clientProvider;

  public AppModule_GetRetrofitInstanceFactory(a_2<OkHttpClient.Builder> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public d0_2 get() {
    // The client provider is asked on each call, so each Retrofit instance gets whichever builder
    // that provider yields.
    return getRetrofitInstance(clientProvider.get());
  }

  public static AppModule_GetRetrofitInstanceFactory create(a_2<OkHttpClient.Builder> clientProvider) {
    return new AppModule_GetRetrofitInstanceFactory(clientProvider);
  }

  /**
   * Static entry for callers holding a builder directly; it delegates to AppModule.INSTANCE.
   */
  public static d0_2 getRetrofitInstance(OkHttpClient.Builder client) {
    return d_2.d(AppModule.INSTANCE.getRetrofitInstance(client));
  }
}
