/*
 * Generic list-fragment base that passes its E and L type parameters to BaseRecyclerFragment and
 * adds Hilt support. One FragmentComponentManager is created lazily, the host context is wrapped
 * once and cached, and fields are injected during attach. Whichever onAttach overload runs builds
 * the wrapper and calls inject, and the injected flag lets injection happen only once. getContext,
 * inflation and the default ViewModel factory use that component. inject casts this to
 * FollowingAccountFragment, so an instance of any other subclass throws ClassCastException when
 * attached.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.feature.list.BaseRecyclerFragment;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment<E extends Enum<E>, L> extends BaseRecyclerFragment<E, L> implements GeneratedComponentManagerHolder {
    /**
     * Cached ContextWrapper.
     */
    private ContextWrapper contextWrapper;

    /**
     * Recorded when the wrapper is built. When true, getContext keeps returning the cached wrapper
     * after the framework context becomes null.
     */
    private boolean hasParentContext;

    /**
     * Volatile so the unsynchronized first read in componentManager never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Guards inject so the component injects this fragment at most once, although both attach
     * paths call it.
     */
    private boolean injected = false;

    /**
     * Takes effect only while no wrapper exists, so the cached wrapper and flag come from the
     * first context seen.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Asking for the component forces the lazy manager to be created first.
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment has a null framework context, and null is returned unless
        // hasParentContext was true when the wrapper was made.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        // Creates the wrapper here if a context exists but onAttach has not built it yet.
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Puts Hilt's fragment factory in front of the superclass default, so ViewModels obtained
        // from this fragment are built through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone of the inflater bound to a wrapper of itself, so views inflated here
        // reach this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager componentManager() {
        // Checks once without locking and again inside the lock, so at most one manager is ever
        // created even under concurrent calls.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable source of the manager; it is invoked at most once, while componentLock is held.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {

        if (!this.injected) {

            // The flag flips before the injection call, so a throwing injection is not attempted
            // again on re-attach.
            this.injected = true;

            ((FragmentInjector) this.generatedComponent()).injectFragment((FollowingAccountFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // The wrapper is read before rebuilding. If one exists, its activity must be the activity
        // now attaching, otherwise checkState throws IllegalStateException.
        final ContextWrapper wrapperContext = this.contextWrapper;

        final boolean isSameActivity = wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity;

        Preconditions.checkState(
                isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();

        this.inject();
    }

}
