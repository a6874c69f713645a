/*
 * Hilt base for FeedQuestionFragment: when attached it builds a component-aware ContextWrapper
 * around the host context, then injects the fragment once through ActivityInjector using a
 * FragmentComponentManager created on first use. The two onAttach overloads share guarded steps,
 * so the first to run does the work and the other finds it done. Afterwards getContext and the
 * layout inflater supply the wrapper, and the default ViewModel factory is wrapped by Hilt's.
 */
package app.injection;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment2.StatCollectFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends StatCollectFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean componentContextSet;
    /**
     * Volatile so a thread reading it without the lock sees only a completely constructed manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextSet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: only callers that see null take the lock, and the second check
        // keeps a single manager.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Flag is set before the inject call, so later calls do nothing, even when injection
            // threw.
            injected = true;
            ActivityInjector injector = (ActivityInjector) generatedComponent();
            // The concrete fragment must be a FeedQuestionFragment, or this cast throws
            // ClassCastException.
            FeedQuestionFragment unsafeCasted = (FeedQuestionFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(unsafeCasted);
        }
    }

    @Override
    public Context getContext() {
        // Example: unattached, with componentContextSet false, this returns null; after setup with
        // the fix disabled, componentContextSet is true and the stored wrapper is returned even
        // while detached.
        if (super.getContext() == null && !componentContextSet) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that super.getContext() is the host context the wrapper is
        // built from.
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here use the context from FragmentComponentManager.c, not the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A repeat attach must come from the Activity behind the existing wrapper, since the
        // wrapper is kept once created.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
