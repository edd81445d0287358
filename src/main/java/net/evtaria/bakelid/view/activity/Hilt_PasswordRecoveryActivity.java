package net.evtaria.bakelid.view.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.injection.PasswordRecoveryActivityMembers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import j2.b_2;

public abstract class Hilt_PasswordRecoveryActivity extends AppCompatActivity
    implements b_2 {

  /**
   * Volatile, so reading it without the lock still yields a fully constructed manager.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PasswordRecoveryActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
       // Checked again inside the lock so that at most one manager is ever created.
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
    // The listener fires during onCreate, so fields are set before code after super.onCreate.
    addOnContextAvailableListener(new b.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    // The flag prevents a second injection if the listener fires more than once.
    if (!injected) {
      injected = true;
      ((PasswordRecoveryActivityMembers) c()).injectPasswordRecovery(j2.d_2.a(this));
    }
  }
}
