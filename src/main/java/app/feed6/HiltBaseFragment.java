/*
 * Adds Hilt injection to a BaseRecyclerFragment keyed by an enum type E and a second type L. The
 * first attach builds a fragment-bound context wrapper, then injects once, passing the fragment as
 * a FeedFragment to the component's FragmentPresenterListener. The component is obtained from a
 * FragmentComponentManager created lazily under a lock. Context, inflater and ViewModel factory
 * are wrapped so Hilt bindings reach what this fragment creates.
 */
package app.feed6;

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

import app.feature.list.BaseRecyclerFragment;

public abstract class HiltBaseFragment<E extends Enum<E>, L> extends BaseRecyclerFragment<E, L> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    /**
     * Volatile for the double-checked build in componentManager; null until generatedComponent
     * first asks for it.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    /**
     * Runs its body only once; hasParentContext is true only when isFragmentGetContextFixDisabled
     * reported true at that moment.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before any attach; after detach, null only while hasParentContext is false, else
        // the old wrapper.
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
        // With an activity host, AndroidX has already called onAttach(Activity) from inside this
        // super call, so the next two steps are no-ops.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's context anew, separate from contextWrapper, so inflated
        // views can resolve this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking: at most one createComponentManager call per instance, and no locking
     * once the manager is set.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Guarded because both onAttach overloads call it. The casts throw ClassCastException unless
     * the component implements FragmentPresenterListener and this is a FeedFragment.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentPresenterListener) generatedComponent()).onPresenterReady((FeedFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Throws IllegalStateException when a retained instance is attached to a different
        // activity than its cached wrapper's.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
