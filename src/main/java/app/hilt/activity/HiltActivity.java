/*
 * Base dialog fragment that connects a BaseInsetsDialogFragment to Hilt. A
 * FragmentComponentManager is created lazily on first use, the host context is wrapped once and
 * cached, and fields are injected during attach. Both onAttach overloads build the wrapper and
 * call inject, and a flag turns repeat injections into no-ops. Context lookups, layout inflation
 * and the default ViewModel factory all route through the component. inject casts this to
 * BditDialogFragment, so a subclass of any other type throws ClassCastException on attach.
 */
package app.hilt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.ui.sheet.BaseInsetsDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltActivity extends BaseInsetsDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Cached ContextWrapper.
     */
    private ContextWrapper contextWrapper;

    /**
     * Captured when the wrapper is first built. When true, getContext returns the cached wrapper
     * even while the framework context is null.
     */
    private boolean hasParentContext;

    /**
     * Volatile so the unlocked read in componentManager sees a fully constructed manager written
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Set on the first inject call, so field injection happens at most once however many times
     * attach runs.
     */
    private boolean injected = false;

    /**
     * Runs its body only once, while the wrapper is null; later calls keep the first wrapper and
     * flag unchanged.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first use through componentManager() before asking it for the
        // component.
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {

        // After detach the framework context is null, and this returns null then unless
        // hasParentContext was recorded as true.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        // Builds the wrapper on demand when a context is requested before onAttach has done so.
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory so that ViewModels for this
        // dialog are created through it.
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

        // Re-clones the inflater around a wrapper of itself, so inflated views resolve this
        // fragment's component instead of the bare host context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked creation. The outer test avoids locking after the first creation, and the
        // inner test under componentLock stops a second manager from being built.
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
     * Hook for subclasses to supply their own manager; it runs at most once, under componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Marked before injecting, so an exception thrown during injection is not retried on
            // the next attach.
            this.injected = true;
            ((ActivityInjector) this.generatedComponent()).injectActivity((BditDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null means first attach. Otherwise the activity found from the cached wrapper must equal
        // the one passed in, or checkState throws IllegalStateException.
        final ContextWrapper wrapperContext = this.contextWrapper;

        final boolean isSameActivity = wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity;

        Preconditions.checkState(
                isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();

        this.inject();
    }

}
