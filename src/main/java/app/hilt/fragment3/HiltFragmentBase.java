/*
 * Hilt injection base for a view-binding list fragment. The binding inflater goes to
 * BaseListFragment2, while attach wraps the host context and injects the fragment once. The
 * component manager is created on first use with double-checked locking. The inflater, getContext
 * and the view-model factory all answer from that component.
 */
package app.hilt.fragment3;

import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.feature.list.BaseListFragment2;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase<VB extends ViewBinding> extends BaseListFragment2<VB> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    /**
     * Read without the lock on the fast path, so it must be volatile for a safely published
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set before calling the component, so the second onAttach overload finds it true and skips
     * injection.
     */
    private boolean injected;

    /**
     * Package-private, so only subclasses in this package can pass their binding inflater up to
     * BaseListFragment2.
     */
    HiltFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    private void ensureContext() {
        // Created once from the context present at first attach; the kept wrapper lets
        // onAttach(Activity) spot a changed host.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records Hilt's getContext fix flag; when it is true, getContext returns the wrapper
            // even once super.getContext() is null.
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
                // Second null check inside the lock keeps racing threads from each building a
                // manager.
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
     * Precondition: the running instance must be a PaymentHistoryFragment, the only type
     * FragmentInjector.inject accepts.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((PaymentHistoryFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    public Context getContext() {
        // Null comes back only if there is no super context and the flag is false; otherwise the
        // wrapper is built on demand.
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
        // Fails the state check only when an existing wrapper resolves to an activity other than
        // the one now attaching.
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
