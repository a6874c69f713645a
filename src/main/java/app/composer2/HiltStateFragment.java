/*
 * Hooks Hilt into a topic.list2 BaseListFragment screen. Attaching builds a fragment-bound context
 * wrapper, then injects once, passing the fragment as a PresenterBindFragment to the component's
 * PresenterBindListener. The component comes from a lazily built FragmentComponentManager guarded
 * by a lock. getContext, the inflater and the ViewModel factory all route through Hilt wrappers.
 */
package app.composer2;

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

import app.dravavik.BaseComposerActivity.ComposerState;

import topic.list2.BaseListFragment;

public abstract class HiltStateFragment<CS extends ComposerState> extends BaseListFragment<CS> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    /**
     * Volatile so a manager built under the lock is fully visible to threads reading it without
     * the lock.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    /**
     * Builds the wrapper once from the current base context and records hasParentContext; later
     * calls leave both untouched.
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

    /**
     * Checked twice, outside and inside the lock, so concurrent first calls still yield a single
     * manager.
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
        // Example: after detach with hasParentContext false, this gives null; with it true, the
        // wrapper from the first attach is returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes Hilt-annotated ViewModels through this fragment's component and leaves others to
        // the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * One-shot guard, since both onAttach overloads call it. The component must implement
     * PresenterBindListener, and this must be a PresenterBindFragment.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((PresenterBindListener) generatedComponent()).onPresenterBind((PresenterBindFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // When an activity hosts the fragment, AndroidX already ran onAttach(Activity) inside this
        // super call, so the next two lines do nothing.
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
        // Guards against reuse across activities: the wrapper kept from the earlier attach must
        // belong to this activity.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
