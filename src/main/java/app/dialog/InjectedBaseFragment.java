/*
 * Hilt-style base for a dialog fragment that builds a FragmentComponentManager lazily and routes
 * context, layout inflation and the default ViewModel factory through it. Both onAttach overloads
 * run the same order: super.onAttach, then ensureContextWrapper, then injectIfNeeded. On first
 * attach the generated component, cast to FloatingDialogListener, is handed this fragment as a
 * FloatingSelectDialog. The injectionDone flag limits that binding to once per instance, and
 * contextWrapper is created once and kept.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseInsetsDialogFragment;

import com.meltatra.longtunman.common.floatingDialog.view.FloatingSelectDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedBaseFragment extends BaseInsetsDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once, on first attach or first getContext with a base context, and never reset here,
     * which is why onAttach(Activity) checks that it still belongs to the incoming activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * True when the get-context fix is disabled; getContext then keeps returning the wrapper even
     * after the base context becomes null.
     */
    private boolean componentAttached;
    private final Object componentLock = new Object();
    /**
     * Volatile so the double-checked locking in getComponentManager hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Both onAttach overloads call injectIfNeeded, so this flag stops the listener from being
     * bound twice.
     */
    private boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazily creates the component manager, guarded by componentLock.
     */
    public final FragmentComponentManager getComponentManager() {
        // The outer check skips the lock once the manager exists; the inner check stops two racing
        // threads from each creating one.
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
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        // Called at most once, from getComponentManager; a subclass can override it to supply a
        // different manager.
        return new FragmentComponentManager(this);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses the base context, so it must run after super.onAttach; componentAttached is
            // only ever set here, together with the wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // No context before attachment, unless the flag read in ensureContextWrapper() is set
        if (super.getContext() == null && !componentAttached) {
            return null;
        }
        // Reaching this point with no wrapper means the base context is non-null, because
        // componentAttached cannot be true before the wrapper exists.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's fragment factory, passing the superclass factory to it as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNeeded() {
        if (!injectionDone) {
            // The flag is set before the callback runs, so a re-entrant call during binding
            // returns at once.
            injectionDone = true;
            // The generated component must implement FloatingDialogListener and this object must
            // be a FloatingSelectDialog; otherwise these casts throw ClassCastException.
            FloatingDialogListener listener = (FloatingDialogListener) generatedComponent();
            FloatingSelectDialog baseFragment = (FloatingSelectDialog) UnsafeCasts.unsafeCast(this);
            listener.onFloatingDialogBound(baseFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Calling super first makes the base context available before the wrapper is built from
        // it.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the inflater, so views inflated through it resolve the
        // component's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if the fragment is attached again to a different activity,
        // since the kept wrapper would still point at the old one.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should" +
                    " not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
