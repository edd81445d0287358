/*
 * Dagger factory that yields an ApiService on each get by pulling a Retrofit from its provider and
 * passing it to the module's getApiService.
 */
package net.evtaria.bakelid.di;

import app.api.ApiService;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppModule_GetApiServiceFactory implements Factory<ApiService> {
  private final Factory<Retrofit> retrofitProvider;

  public AppModule_GetApiServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return getApiService(retrofitProvider.get());
  }

  public static AppModule_GetApiServiceFactory create(Factory<Retrofit> retrofitProvider) {
    return new AppModule_GetApiServiceFactory(retrofitProvider);
  }

  /**
   * A null return from the module throws here instead of being handed on to the caller.
   */
  public static ApiService getApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getApiService(retrofit));
  }
}
