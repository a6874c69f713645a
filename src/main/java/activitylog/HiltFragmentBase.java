/*
 * Gives BaseListFragment2 screens a Hilt fragment component and injects each instance once, on
 * first attach. Attaching builds a context wrapper bound to this fragment. injectOnce then takes
 * the component from a lazily created FragmentComponentManager and hands the fragment, as an
 * ActivityLogFragment, to FragmentInjectListener. getContext, the layout inflater and the default
 * ViewModel factory go through Hilt wrappers, so views and ViewModels made here can reach this
 * fragment's bindings.
 */
package activitylog;

import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

import app.feature.list.BaseListFragment2;

public abstract class HiltFragmentBase<VB extends ViewBinding> extends BaseListFragment2<VB> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    /**
     * Volatile so the double-checked build in componentManager publishes a fully constructed
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock;
    private boolean injected;

    /**
     * Package-private, so only subclasses in activitylog can call it; the binding factory passes
     * straight to BaseListFragment2.
     */
    HiltFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set in the same block as the wrapper, so a true value means the wrapper already
            // exists; it is true when isFragmentGetContextFixDisabled reports true.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads reach here, so the flag limits injection to one call. The casts
     * throw ClassCastException unless the component implements FragmentInjectListener and this is
     * an ActivityLogFragment.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjectListener) generatedComponent()).onInject((ActivityLogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach both checks hold, giving null. After a detach the result is null
        // unless hasParentContext is true, in which case the old wrapper comes back.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX forwards onAttach(Context) to onAttach(Activity) when an activity hosts the
        // fragment, so the two calls below are then no-ops.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to another
        // activity, because ensureContextWrapper would keep that stale wrapper.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
