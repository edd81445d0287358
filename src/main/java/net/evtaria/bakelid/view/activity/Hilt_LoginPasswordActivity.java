package net.evtaria.bakelid.view.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.injection.LoginPasswordActivityMembers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import j2.b_2;

public abstract class Hilt_LoginPasswordActivity extends AppCompatActivity
    implements b_2 {

  /**
   * Volatile, so a thread skipping the lock still sees a fully built manager.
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
       // The second check inside the lock stops two threads from each creating a manager.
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
    // Fires within onCreate, so injection finishes before code after super.onCreate runs.
    addOnContextAvailableListener(new b.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    // Setting the flag first keeps a second listener call from injecting again.
    if (!injected) {
      injected = true;
      ((LoginPasswordActivityMembers) c()).injectLoginPassword(j2.d_2.a(this));
    }
  }
}
