/*
 * Dagger factory for an OkHttp Interceptor: each get fetches a SessionManager from its provider
 * and hands it to the module's provideHeaderInterceptor.
 */
package net.evtaria.bakelid.di;

import app.core.SessionManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.Interceptor;

public final class AppModule_ProvideHeaderInterceptorFactory implements Factory<Interceptor> {
  private final Factory<SessionManager> sessionManagerProvider;

  public AppModule_ProvideHeaderInterceptorFactory(Factory<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Interceptor get() {
    return provideHeaderInterceptor(sessionManagerProvider.get());
  }

  public static AppModule_ProvideHeaderInterceptorFactory create(
      Factory<SessionManager> sessionManagerProvider) {
    return new AppModule_ProvideHeaderInterceptorFactory(sessionManagerProvider);
  }

  /**
   * Usable without a factory instance when a SessionManager is already at hand; a null from the
   * module throws rather than being returned.
   */
  public static Interceptor provideHeaderInterceptor(SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHeaderInterceptor(sessionManager));
  }
}
