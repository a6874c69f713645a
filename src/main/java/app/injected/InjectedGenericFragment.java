/*
 * Generic Hilt-style base for a recycler fragment typed by an enum and a second parameter. It
 * lazily builds a FragmentComponentManager and returns a component-wrapped context from getContext
 * and from layout inflation. On attach it builds the wrapper and then runs injection once: the
 * generated component, cast to ResultCallback, registers this fragment as a SeriesFeedFragment.
 * The wrapper and the injection flag persist for the life of the instance, so re-attaching to
 * another activity is rejected.
 */
package app.injected;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.feature.list.BaseRecyclerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedGenericFragment<E extends Enum<E>, L> extends BaseRecyclerFragment<E, L> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the first available base context and kept; onAttach(Activity) compares its
     * activity with the incoming one.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set alongside the wrapper from the get-context-fix flag; when true, getContext returns the
     * wrapper even after detachment.
     */
    private boolean componentAttached;
    private final Object componentLock = new Object();
    /**
     * Volatile, so a manager published by the double-checked locking below is seen fully
     * constructed.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards injectIfNeeded so registration happens once even though both onAttach overloads call
     * it.
     */
    private boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazily creates the component manager, guarded by componentLock.
     */
    public final FragmentComponentManager getComponentManager() {
        // Unlocked check for the common case; the repeated check under the lock prevents two
        // threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        // Only getComponentManager calls this, at most once; subclasses may override it to supply
        // another manager.
        return new FragmentComponentManager(this);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Needs the base context set by super.onAttach; otherwise it only runs from getContext
            // once a base context exists.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // No context before attachment, unless the flag read in ensureContextWrapper() is set
        if (super.getContext() == null && !componentAttached) {
            return null;
        }
        // If no wrapper exists yet, the base context is non-null here, since componentAttached is
        // only true after a wrapper is built.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, with the superclass factory given to it as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNeeded() {
        if (!injectionDone) {
            // Marked done before registering, so a re-entrant call cannot register the fragment
            // twice.
            injectionDone = true;
            // The cast to ResultCallback and the cast to SeriesFeedFragment both throw
            // ClassCastException if the component or this fragment has another type.
            ResultCallback listener = (ResultCallback) generatedComponent();
            SeriesFeedFragment baseFragment = (SeriesFeedFragment) UnsafeCasts.unsafeCast(this);
            listener.registerCallback(baseFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Super runs first so the base context exists before ensureContextWrapper uses it.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped inflater context lets inflated views reach the component's
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach to a different activity fails with IllegalStateException instead of
        // reusing a wrapper tied to the old activity.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should" +
                    " not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
