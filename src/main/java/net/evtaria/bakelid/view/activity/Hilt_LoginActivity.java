/*
 * Activity base that injects its login subclass through the activity component once a context
 * becomes available, triggered by a listener registered in the constructor. The component manager
 * is built lazily and is then shared by generatedComponent, inject and the view-model factory.
 */
package net.evtaria.bakelid.view.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.injection.LoginActivityMembers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoginActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Volatile, so a manager assigned inside the lock is seen fully built by threads that read it
   * without taking the lock.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LoginActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
       // The second check inside the lock stops two threads that both saw null from each creating
       // its own manager.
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
    // The flag makes repeated context callbacks inject only once.
    if (!injected) {
      injected = true;
      ((LoginActivityMembers) generatedComponent()).injectLogin(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
