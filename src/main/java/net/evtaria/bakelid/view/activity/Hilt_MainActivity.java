package net.evtaria.bakelid.view.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.injection.MainActivityMembers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import j2.b_2;

public abstract class Hilt_MainActivity extends AppCompatActivity
    implements b_2 {

  /**
   * Volatile so the first, unlocked null check observes a completely built manager.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
       // Repeated under the lock so concurrent callers cannot create two managers.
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
  public final Object c() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return h2.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    // Called during onCreate, so fields are injected before code after super.onCreate.
    addOnContextAvailableListener(new b.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    // Injection happens once; a later listener call finds the flag set.
    if (!injected) {
      injected = true;
      ((MainActivityMembers) c()).injectMain(j2.d_2.a(this));
    }
  }
}
