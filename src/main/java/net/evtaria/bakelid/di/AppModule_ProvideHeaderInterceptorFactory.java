package net.evtaria.bakelid.di;

import app.core.SessionManager;

import k2.d_2;

import o3.a_2;

import okhttp3.Interceptor;

public final class AppModule_ProvideHeaderInterceptorFactory implements a_2<Interceptor> {
  private final a_2<SessionManager> sessionManagerProvider;

  public AppModule_ProvideHeaderInterceptorFactory(a_2<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Interceptor get() {
    // The session manager is fetched per call, so each interceptor is bound to the one the
    // provider returns at that moment.
    return provideHeaderInterceptor(sessionManagerProvider.get());
  }

  public static AppModule_ProvideHeaderInterceptorFactory create(
      a_2<SessionManager> sessionManagerProvider) {
    return new AppModule_ProvideHeaderInterceptorFactory(sessionManagerProvider);
  }

  /**
   * Static form for callers holding a session manager directly; no provider lookup happens here.
   */
  public static Interceptor provideHeaderInterceptor(SessionManager sessionManager) {
    return d_2.d(AppModule.INSTANCE.provideHeaderInterceptor(sessionManager));
  }
}
