package net.evtaria.bakelid.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import e2.a_2;

import j2.b_2;
import j2.c_2;
import j2.d_2;

import app.dialog.CategoriesMainDialogMembers;

public abstract class Hilt_CategoriesMainDialog extends BottomSheetDialogFragment implements b_2 {
  public ContextWrapper componentContext;

  public boolean contextFallbackDisabled;

  /**
   * Volatile so threads skipping the lock see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Null before attach unless an earlier attach set the flag.
    if (super.getContext() == null && !contextFallbackDisabled) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectInternal();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so inflated views get the component wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it on first use.
   * @return The FragmentComponentManager for this class.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so racing threads create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager for this fragment.
   * @return The FragmentComponentManager for this class.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initializeContext() {
    // componentContext is never reset, so the wrapper and flag keep their first values.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFallbackDisabled = a_2.a(super.getContext());
    }
  }

  public void injectInternal() {
    if (!injected) {
      // Set first, so the second onAttach overload or a reentrant call skips injection.
      injected = true;
      ((CategoriesMainDialogMembers) c()).injectCategoriesMain((CategoriesMainDialog) d_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initializeContext, so the condition checks the wrapper from an earlier
    // attach; null the first time.
    ContextWrapper wrappedContext = componentContext;
    c_2.c(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectInternal();
  }

  @Override
  public final Object c() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return h2.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
