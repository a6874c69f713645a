/*
 * Adds Hilt field injection to an enum-typed recycler fragment. The host context is wrapped once,
 * the fragment component is built lazily, and the concrete fragment is injected a single time on
 * attach. getContext, the layout inflater and the view-model factory all resolve through that same
 * component.
 */
package app.hilt.enumfragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.feature.list.BaseRecyclerFragment;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class EnumFragmentBase<E extends Enum<E>, L> extends BaseRecyclerFragment<E, L> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    /**
     * Volatile so the unlocked null check in getComponentManager only sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads call inject, so this flag limits injection to one run per instance.
     */
    private boolean injected;

    private void ensureContext() {
        // The wrapper is made only from the first attached context and kept afterwards;
        // onAttach(Activity) compares against it to catch a different host.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True only when Hilt's flag says the getContext fix is off; getContext then keeps
            // returning the wrapper even after super.getContext() becomes null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public Context getContext() {
        if (super.getContext() != null || contextReady) {
            this.ensureContext();
            return contextWrapper;
        }
        return null;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Rechecked under the lock so two threads that both pass the first check create
                // only one manager.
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

    /**
     * Precondition: the instance must really be a BoostCreateFragment, the only type the
     * component's inject method accepts.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((EnumFragmentInjector) this.generatedComponent()).inject((BoostCreateFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        boolean sameActivity;
        // A wrapper tied to another activity means the fragment was reattached to a new host, so
        // the state check below fails.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }
}
