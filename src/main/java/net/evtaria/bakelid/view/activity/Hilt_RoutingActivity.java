/*
 * Activity base that member-injects its routing subclass through the activity component when the
 * context-available callback fires, with that listener registered from the constructor. A single
 * component manager, created lazily under a dedicated lock, backs generatedComponent and the
 * view-model factory.
 */
package net.evtaria.bakelid.view.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.injection.RoutingActivityMembers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RoutingActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager activityComponentManager;

  /**
   * Dedicated lock object for creating the manager, separate from the activity's own monitor.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_RoutingActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked: the outer test avoids locking once the manager is set, the inner test
    // prevents a second manager.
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Injection happens here, when the context first becomes available, rather than in an
        // explicit onCreate override.
        inject();
      }
    });
  }

  public void inject() {
    // Injects once only; later callbacks see the flag already set and do nothing.
    if (!injected) {
      injected = true;
      ((RoutingActivityMembers) generatedComponent()).injectRouting(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
