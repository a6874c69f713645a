/*
 * Gives a StatCollectFragment subclass Hilt injection. The first attach wraps the host context and
 * triggers a one-time inject through a lazily built component manager. Later context, inflater and
 * view-model requests go through that wrapper and component.
 */
package app.hilt.fragment3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.fragment2.StatCollectFragment;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentAltBase extends StatCollectFragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    /**
     * Volatile, paired with componentLock, so double-checked creation publishes one finished
     * manager to every thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards against the second injection that would follow when both onAttach overloads run.
     */
    private boolean injected;

    private void ensureContext() {
        // Only the first call builds the wrapper; a later attach keeps the old one so
        // onAttach(Activity) can detect a host change.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When Hilt reports the getContext fix disabled, this stays true and getContext keeps
            // handing out the wrapper after detach.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized(componentLock) {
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
     * Precondition: only a PaymentHistoryMenuFragment may extend this, because the injector's
     * single method takes that type.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentComponentInjector) this.generatedComponent()).inject((PaymentHistoryMenuFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    public Context getContext() {
        // Returns null only when the fragment has no context and the fix flag was not set;
        // otherwise it lazily builds the wrapper and returns it.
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

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        boolean sameActivity;
        // With no wrapper yet, this is the first attach and passes; a wrapper bound to a different
        // activity makes the state check fail.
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
