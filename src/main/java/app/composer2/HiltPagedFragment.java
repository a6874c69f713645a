/*
 * Puts Hilt injection under PostOptionsFragment. Attaching builds a fragment-bound context
 * wrapper, then injects once, passing the fragment as a ComposerOptionFragment to the component's
 * PresenterReadyListener. The component comes from a FragmentComponentManager created lazily under
 * a lock. getContext, the inflater and the ViewModel factory are wrapped so Hilt bindings reach
 * views and ViewModels made here.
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

import dravavik.options.PostOptionsFragment;

public abstract class HiltPagedFragment<CS extends ComposerState> extends PostOptionsFragment<CS> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    /**
     * Volatile for the double-checked creation in componentManager; stays null until
     * generatedComponent is first called.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected;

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
     * The second null check inside the lock keeps two threads that both saw null from building two
     * managers.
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
        // Returns null before attach, and after detach unless hasParentContext is true, in which
        // case the cached wrapper is returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt-annotated ViewModels be created from this fragment's component, with the
        // superclass factory serving the rest.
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
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Override point, invoked at most once per instance from inside the lock in componentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag keeps the onAttach(Activity) call made during onAttach(Context) from injecting a
     * second time.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((PresenterReadyListener) generatedComponent()).onPresenterReady((ComposerOptionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Stops a retained fragment from attaching to a new activity while still holding the old
        // activity's wrapper.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
