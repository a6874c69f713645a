package app.timemachine;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment2.StatCollectFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Plain fragment variant on StatCollectFragment. Injects the owning TimeMachinePickerFragment once
 * through FragmentInjectorV2.
 */
public abstract class ComponentFragmentV2 extends StatCollectFragment implements GeneratedComponentManager<Object> {
    // Lazily created and cached component manager
    private volatile FragmentComponentManager componentManager;

    // Lock used to synchronize write operations to componentManager
    private final Object componentLock = new Object();

    // ContextWrapper is saved because getContext returns that value.
    private ContextWrapper contextWrapper;
    private boolean contextAvailable;

    // Set once the fragment has been injected, so injection runs only once
    private boolean injected = false;

    // Wraps the parent context once and records whether it is available.
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the {@link FragmentComponentManager} for this Fragment. Creates it
     * if it hasn't been created yet (and caches the value).
     */
    public final FragmentComponentManager getComponentManager() {
        // Lock is taken only while the field is null, so createComponentManager runs at most once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates a {@link FragmentComponentManager} instance. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a failing inject is not retried. The casts throw if the
            // component or owner has another type.
            injected = true;
            ((FragmentInjectorV2) generatedComponent()).injectFragment((TimeMachinePickerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is nothing to wrap, so null is returned. Once contextAvailable is
        // set, the cached wrapper is returned even after the parent context becomes null.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so inflated views see the wrapped context rather than the parent's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Injection still happens only once if both onAttach overloads run.
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        // super runs first; the check below compares against the wrapper from any earlier attach.
        super.onAttach(activity);

        // Fails if the fragment is attached again to a different activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectIfNeeded();
    }
}
