/*
 * Connects an androidx Fragment to a Hilt fragment component. Attaching builds a context wrapper
 * once and then injects the JobRegistrationFragment's members once, through a component taken from
 * a lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out contexts
 * wrapped around this fragment, and the default ViewModel factory is wrapped too. Re-attaching to
 * a different activity fails a state check.
 */
package net.evtaria.bakelid.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_JobRegistrationFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check in componentManager sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager managerInstance;
    public final Object lock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean contextFallbackDisabled;

    @Override
    public Context getContext() {
        // Returns null without a host context unless Hilt's getContext fix is disabled, in which
        // case the kept wrapper is still handed out.
        if (super.getContext() == null && !contextFallbackDisabled) {
            return null;
        }

        ensureContext();

        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // Both attach overloads run ensureContext and inject; the second one to run finds both
        // steps already done.
        super.onAttach(context);

        ensureContext();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapped around this fragment rather than
        // the inflater's own.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the component manager once, with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (managerInstance == null) {
            synchronized (lock) {
                if (managerInstance == null) {
                    managerInstance = createComponentManager();
                }
            }
        }
        return managerInstance;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContext() {
        // Set once and never cleared, so contextFallbackDisabled reflects the host context seen on
        // the first call.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFallbackDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's members only on the first call.
    public void inject() {
        if (!injected) {
            // Setting the flag first makes a nested call return at once; the component must
            // implement JobRegistrationFragmentMembers and this must be a JobRegistrationFragment,
            // or a cast throws ClassCastException.
            injected = true;
            ((JobRegistrationFragmentMembers) generatedComponent()).injectJobRegistration((JobRegistrationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper passes the check; otherwise the activity found from it must be the one
        // now attaching, or checkState throws IllegalStateException with the message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();

        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory with DefaultViewModelFactories, tied to this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
