/*
 * Connects a tabbed pager fragment to a Hilt fragment component. Injection happens once on attach:
 * the component is cast to ComponentFragmentInjector and the fragment to DraftFilterFragment.
 * Before that, initContext wraps the host context so getContext and inflated views can resolve the
 * component. The manager behind generatedComponent is built lazily with double-checked locking,
 * and either onAttach overload can trigger the setup.
 */
package app.draft2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.pager.TabbedPagerFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDelegateFragment<T extends Fragment & TabbedPagerFragment.PagerFragmentProtocol>
    extends TabbedPagerFragment<T> implements GeneratedComponentManager {

    /**
     * Declared volatile because getComponentManager reads it outside the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix. When true, getContext returns the stored wrapper even once
     * the fragment has lost its host context.
     */
    private boolean injected;

    /**
     * Ensures injection runs only on the first of the two onAttach callbacks.
     */
    private boolean injectedFlag = false;

    /**
     * Creates the wrapper only on first use, so its activity stays fixed for the life of this
     * instance.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injectedFlag) {
            injectedFlag = true;
            // If either cast fails, a ClassCastException is thrown. injectedFlag is already true
            // at that point, so later attaches skip injection.
            ComponentFragmentInjector injector = (ComponentFragmentInjector)
                generatedComponent();
            injector.inject((DraftFilterFragment)
                UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the fix flag is disabled.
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
        // Inflation goes through a context wrapping this fragment, so views created here can look
        // up the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The first check avoids locking once the manager exists; the check under the lock makes
        // sure only one manager is ever created.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Rejects a second attach to another activity, since initContext would keep reusing the
        // wrapper built for the first one.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }
}
