/*
 * Hooks a recycler-list fragment into a Hilt fragment component. On attach it wraps the host
 * context, then injects the fragment once. It does this by casting the component to
 * FragmentInjector and itself to DraftFragment. The component manager is created lazily under a
 * lock. getContext and the layout inflater both hand out the wrapped context, so anything resolved
 * through them can reach the component. Both onAttach overloads run the same
 * initContext-then-injectOnce sequence.
 */
package app.draft2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.feature.list.BaseRecyclerFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<Key extends Enum<Key>, ListType>
    extends BaseRecyclerFragment<Key, ListType> implements GeneratedComponentManager {

    /**
     * Declared volatile so the unlocked null check in getComponentManager sees a fully created
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private ContextWrapper componentContext;
    /**
     * Holds the result of the get-context-fix flag. When it is true, getContext keeps returning
     * the wrapper even after super.getContext() becomes null.
     */
    private boolean injected;

    /**
     * Shared by both onAttach overloads, so whichever runs second does not inject again.
     */
    private boolean injectedFlag = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The wrapper is built once from the first attached context and then reused on every later
     * attach.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context unless the flag read in initContext allows the
        // old wrapper to be returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapping context, so views inflated for this fragment can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads from both
     * creating a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injectedFlag) {
            injectedFlag = true;
            // Throws ClassCastException if the component does not implement FragmentInjector or
            // this fragment is not a DraftFragment. The flag is already set by then, so a failed
            // attempt is not retried.
            FragmentInjector injector = (FragmentInjector)
                generatedComponent();
            injector.inject((DraftFragment)
                UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Fails if the stored wrapper belongs to a different activity than the one now attaching.
        // The wrapper is never rebuilt, so a retained fragment would otherwise keep the old
        // activity.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }
}
