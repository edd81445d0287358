package net.evtaria.bakelid.view.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.injection.LoginActivityMembers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import j2.b_2;

public abstract class Hilt_LoginActivity extends AppCompatActivity
    implements b_2 {

  /**
   * Volatile, so the unlocked null check below sees a fully built manager.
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
       // Rechecked under the lock so two threads never create two managers.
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
    // Fires during onCreate, so fields are injected before subclass code after super.onCreate.
    addOnContextAvailableListener(new b.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    // Guards against injecting twice if the listener fires again.
    if (!injected) {
      injected = true;
      ((LoginActivityMembers) c()).injectLogin(j2.d_2.a(this));
    }
  }
}
