/*
 * Activity base that performs member injection for its password-login subclass through the
 * activity component when a context is first available. A lazily created component manager backs
 * generatedComponent, and the injected flag keeps the injection to a single pass.
 */
package net.evtaria.bakelid.view.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.injection.LoginPasswordActivityMembers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoginPasswordActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Volatile, so that the double-checked creation below publishes a fully constructed manager to
   * other threads.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LoginPasswordActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
       // Created only while holding the lock and still null, so at most one manager is ever
       // assigned to this activity.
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
    // Wraps the superclass default factory together with this activity, so view-model lookups go
    // through the activity component.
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
      // The flag is set before the component call, so a second context callback skips injection
      // entirely.
      injected = true;
      ((LoginPasswordActivityMembers) generatedComponent()).injectLoginPassword(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
