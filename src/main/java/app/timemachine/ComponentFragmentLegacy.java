/*
 * Same Hilt wiring as the other bottom-sheet base fragment, but injection goes through a
 * FragmentInjector and treats this object as a FilterSheetFragment. On attach, the host context is
 * wrapped once and injection runs once. The FragmentComponentManager is created lazily under
 * componentLock and supplies the generated component. getContext, the layout inflater and the
 * view-model factory all expose Hilt-aware wrappers.
 */
package app.timemachine;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ComponentFragmentLegacy extends BaseBottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {
    // ContextWrapper is saved because getContext returns that value.
    private ContextWrapper contextWrapper;

    /**
     * Follows the FragmentGetContextFix flag for the first attached context. When it is true,
     * getContext keeps returning the wrapper after detachment.
     */
    private boolean contextAvailable;

    /**
     * volatile, so the double-checked creation in getComponentManager publishes the manager
     * safely.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    // Set once the fragment has been injected, so injection runs only once
    private boolean injected = false;

    /**
     * Builds the wrapper only on the first call; later calls keep the first wrapper and flag. The
     * Activity onAttach check depends on this to detect a different activity.
     */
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

    @Override
    public Context getContext() {
        // When the fragment is detached and the flag is false, returns null instead of the stale
        // wrapper.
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
        // The inflater is cloned with a wrapper context so that inflated views can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile field is read directly, without a local copy, so the fast path reads it
        // twice.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so that only one manager is ever created.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a {@link FragmentComponentManager} instance.
     *
     * <p>This is only called once when getComponentManager is called first time
     */
    // Override this method if you need a custom ComponentManager
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so re-entry during inject is a no-op. If injection
            // throws, it is not retried.
            injected = true;
            // Throws ClassCastException if the component does not implement FragmentInjector or
            // this is not a FilterSheetFragment.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.inject((FilterSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Injection still happens only once if both onAttach overloads run.
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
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
