/*
 * Gives a BaseListFragment2 screen Hilt injection. The constructor hands the view-binding factory
 * to the superclass and sets up the lock and the flag. On first attach a fragment-bound context
 * wrapper is built, and the lazily created component receives the fragment, as a
 * PodcastComposerFragment, through PresenterAttachListener. Context, inflater and ViewModel
 * factory are wrapped so Hilt bindings stay reachable.
 */
package app.composer2;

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

import app.feature.list.BaseListFragment2;

import kotlin.jvm.functions.Function3;

public abstract class HiltPresenterFragment<VB extends ViewBinding> extends BaseListFragment2<VB> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock;
    private boolean injected;

    /**
     * Package-private, so only app.composer2 subclasses use it; the binding factory goes unchanged
     * to BaseListFragment2.
     */
    HiltPresenterFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when isFragmentGetContextFixDisabled reports true; it can only become true
            // together with a non-null wrapper.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked lazy creation: the volatile read skips the lock once a manager exists, and
     * createComponentManager runs at most once.
     */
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

    @Override
    public Context getContext() {
        // Both values are unset before attach, so this returns null rather than wrapping a null
        // base context.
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
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper per call, apart from contextWrapper, lets views inflated here find this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before the call, so injection runs once even though both onAttach overloads
     * reach this. The casts demand a PresenterAttachListener component and a
     * PodcastComposerFragment instance.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((PresenterAttachListener) generatedComponent()).onPresenterAttached((PodcastComposerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Throws IllegalStateException if a reattach comes from an activity other than the one the
        // cached wrapper belongs to.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
