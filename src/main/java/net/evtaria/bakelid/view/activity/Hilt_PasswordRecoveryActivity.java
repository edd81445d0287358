/*
 * Activity base that injects its password-recovery subclass through the activity component once a
 * context is available, driven by a listener installed in the constructor. The component manager
 * is created lazily with double-checked locking and is reused by generatedComponent, inject and
 * the default view-model factory.
 */
package net.evtaria.bakelid.view.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.injection.PasswordRecoveryActivityMembers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PasswordRecoveryActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Volatile, so the manager written inside the synchronized block is visible and fully built to
   * readers that skip the lock.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PasswordRecoveryActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Fast path: once the manager exists, calls return it without synchronizing; only the first
    // calls can contend for the lock.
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
    // Builds on the superclass default factory, passing this activity so view models can be
    // supplied from its component.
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
    // Checked and set before injecting, so a later context callback leaves already injected
    // members untouched.
    if (!injected) {
      injected = true;
      ((PasswordRecoveryActivityMembers) generatedComponent()).injectPasswordRecovery(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
