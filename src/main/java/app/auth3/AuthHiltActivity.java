/*
 * Base fragment that ties a ContextFragment to Hilt. It lazily creates one
 * FragmentComponentManager, wraps the host context in a wrapper tied to this fragment, and injects
 * fields when attached. Both onAttach overloads build the cached wrapper and then call inject, and
 * the injected flag turns every later inject call into a no-op. getContext, the layout inflater
 * and the default ViewModel factory all go through that component. The injection cast requires the
 * concrete instance to be a GoogleLinkFragment; any other subclass throws ClassCastException on
 * attach.
 */
package app.auth3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment2.ContextFragment;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AuthHiltActivity extends ContextFragment implements GeneratedComponentManagerHolder {
    /**
     * Cached ContextWrapper.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set together with the wrapper. When true, getContext keeps returning the cached wrapper even
     * after the framework context becomes null.
     */
    private boolean hasParentContext;

    /**
     * Volatile so that the double-checked locking in componentManager shows other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();
    /**
     * Makes injection run at most once per instance, even though both onAttach overloads call
     * inject.
     */
    private boolean injected = false;

    /**
     * Runs its body only while no wrapper is cached, so the wrapper and the flag both reflect the
     * context present at the first call.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first call here also creates the manager.
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {

        // Once the fragment is detached, super.getContext() is null, and null is returned unless
        // hasParentContext was set when the wrapper was built.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        // May build the wrapper here if getContext runs with a framework context before onAttach
        // has built it.
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that ViewModels requested from this fragment are created
        // through Hilt's fragment factory.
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

        // Clones the inflater around a wrapper of itself, so views inflated for this fragment get
        // a context tied to this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once a manager exists. The second check, inside the lock,
        // stops two racing threads from each creating one.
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
     * Overridable hook for supplying a different manager. It is called at most once, while
     * componentLock is held.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injection call, so if injection throws, a later attach
            // does not retry it.
            this.injected = true;
            ((AuthInjector) this.generatedComponent()).injectAuthActivity((GoogleLinkFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the wrapper before rebuilding it. Null means this is the first attach; otherwise
        // the wrapper's activity must be the one being attached, or checkState throws
        // IllegalStateException.
        final ContextWrapper wrapperContext = this.contextWrapper;

        final boolean isSameActivity = wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity;

        Preconditions.checkState(
                isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();

        this.inject();
    }

}
