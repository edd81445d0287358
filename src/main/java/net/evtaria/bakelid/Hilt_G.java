/*
 * Application base that builds the app-wide component lazily through its component manager and
 * injects the G subclass once, during onCreate. The anonymous supplier is invoked by the manager
 * to construct the component, with a context module wrapping this application.
 */
package net.evtaria.bakelid;

import android.app.Application;

import app.component.GInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_G extends Application
      implements GeneratedComponentManager<Object> {

  /**
   * Guards injectIfNeeded so that repeated calls perform member injection only once.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(

  new ComponentSupplier() {
      @Override
      public Object get() {
        return DaggerAppComponent.builder()
            .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_G.this))
            .build();
      }
    });

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((GInjector) generatedComponent()).injectG((G) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {

    // Injection runs before super.onCreate, so injected fields are set before the rest of the
    // startup chain continues.
    injectIfNeeded();

    super.onCreate();

  }

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
