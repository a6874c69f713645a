/*
 * Supplies Hilt wiring for a bottom-sheet fragment that inject casts to RescheduleFragment. On
 * attach it wraps the host context, lazily creates a single FragmentComponentManager, then casts
 * the generated component to HiltFragmentInjector and injects itself once. The same wrapper is
 * returned from getContext, a wrapper over the inflater is used for layouts, and the default
 * view-model factory is routed through Hilt.
 */
package app.hilt.fragmentbase;

import reschedule.RescheduleFragment;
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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends BaseBottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Read without the lock first; volatile makes that fast-path read see a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    /**
     * Records whether the get-context fix is disabled, as read when the wrapper was first built.
     */
    private boolean contextInitialized;
    private final Object componentLock = new Object();
    /**
     * Guards inject, which is reached from both onAttach overloads.
     */
    private boolean injected = false;

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the fix is not disabled; otherwise
        // it returns the cached wrapper.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();

        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that Hilt view models requested by this fragment get their
        // dependencies from its component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: at most one manager is created even if two threads race on first
        // access.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; it runs at most once per instance,
     * under componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The unchecked cast requires the runtime object to be a RescheduleFragment; any other
            // subclass fails with ClassCastException at this point.
            injected = true;
            ((HiltFragmentInjector) generatedComponent())
                    .inject((RescheduleFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A first attach passes because no wrapper exists yet; every later attach must resolve to
        // the same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
