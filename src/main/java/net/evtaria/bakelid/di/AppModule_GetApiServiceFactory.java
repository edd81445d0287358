package net.evtaria.bakelid.di;

import app.api.ApiService;

import e5.d0_2;

import k2.d_2;

import o3.a_2;

public final class AppModule_GetApiServiceFactory implements a_2<ApiService> {
  private final a_2<d0_2> retrofitProvider;

  public AppModule_GetApiServiceFactory(a_2<d0_2> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // The retrofit provider is asked on each call, so each ApiService is built from whatever that
    // provider returns then.
    return getApiService(retrofitProvider.get());
  }

  public static AppModule_GetApiServiceFactory create(a_2<d0_2> retrofitProvider) {
    return new AppModule_GetApiServiceFactory(retrofitProvider);
  }

  /**
   * Static form for callers already holding a retrofit instance; it delegates to
   * AppModule.INSTANCE.
   */
  public static ApiService getApiService(d0_2 retrofit) {
    return d_2.d(AppModule.INSTANCE.getApiService(retrofit));
  }
}
