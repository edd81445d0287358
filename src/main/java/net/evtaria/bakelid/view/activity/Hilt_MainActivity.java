/*
 * Activity base for the main screen's subclass that injects its members via the activity component
 * from a context-available listener added at construction. The component manager is made on first
 * use under a lock and then serves generatedComponent and the view-model factory.
 */
package net.evtaria.bakelid.view.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.injection.MainActivityMembers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Volatile, so threads that read this field outside the lock never see a partly constructed
   * manager.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity() {
    // Must run in the constructor so the listener is registered before the context becomes
    // available.
    registerContextListener();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
       // Rechecked under the lock because another thread may have created the manager between the
       // outer check and entering the lock.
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
    // Guards against injecting twice when the context-available callback is delivered more than
    // once.
    if (!injected) {
      injected = true;
      ((MainActivityMembers) generatedComponent()).injectMain(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
