/*
 * Activity base that hands its subclass to the activity component for member injection when the
 * context-available callback fires. The callback is registered in the constructor so it is in
 * place before creation starts, and the component manager is created on first demand and reused
 * afterwards.
 */
package net.evtaria.bakelid.view.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.injection.LoginOtpActivityMembers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoginOtpActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LoginOtpActivity() {
    // Registering here, before any lifecycle callback can run, ensures the listener exists when
    // the context first becomes available.
    registerContextListener();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // The outer null test lets later calls return without taking the lock; the lock is entered
    // only while the manager is still unset.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
       if (activityComponentManager == null) {
         activityComponentManager = createComponentManager();
       }
      }
    }
    return activityComponentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed in alongside this activity, so the returned factory
    // is built on top of it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((LoginOtpActivityMembers) generatedComponent()).injectLoginOtp(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
