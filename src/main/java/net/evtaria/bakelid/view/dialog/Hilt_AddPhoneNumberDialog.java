/*
 * Base class for the AddPhoneNumberDialog bottom sheet that plugs the fragment into Hilt
 * injection. On attach, initializeContext wraps the host context once, then injectInternal injects
 * the fragment through the component that getComponentManager builds lazily. getContext, the
 * layout inflater and the view-model factory all hand out Hilt-aware objects backed by this same
 * manager and wrapper. The wrapper is therefore set up before injection runs.
 */
package net.evtaria.bakelid.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.dialog.AddPhoneNumberDialogMembers;

public abstract class Hilt_AddPhoneNumberDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Wrapped host context. It is null until the first initializeContext call, then cached and
   * returned by getContext.
   */
  public ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the cached wrapper even after the host context is gone.
   */
  public boolean contextFallbackDisabled;

  /**
   * Volatile, so the unlocked read in getComponentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps injectInternal to at most one injection per instance.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // If the fragment is detached and the fallback is not disabled, this reports no context, like
    // the superclass does, rather than the stale wrapper.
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
    // Clones the inflater over a wrapper so that views it inflates can reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it on first use.
   * @return The FragmentComponentManager for this class.
   */
  public final FragmentComponentManager getComponentManager() {
    // The second null check, taken under the lock, stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFallbackDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectInternal() {
    if (!injected) {
      // The flag is set before injecting, so a nested call skips the injection, and an injection
      // that throws is not retried.
      injected = true;
      ((AddPhoneNumberDialogMembers) generatedComponent()).injectAddPhoneNumber((AddPhoneNumberDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper kept from an earlier attach must belong to this same activity, or the state check
    // fails.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectInternal();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt view models can be created for this fragment.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
