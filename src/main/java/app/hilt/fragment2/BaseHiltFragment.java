/*
 * Gives a list fragment Hilt injection. On attach, the fragment wraps its host context for the
 * generated component and then asks that component to inject it. A lazily created component
 * manager backs generatedComponent, the ViewModel factory and the inflater's context wrapper. The
 * wrapped context is built once per instance, and injection runs at most once even though both
 * onAttach overloads request it.
 */
package app.hilt.fragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.list.BaseListFragment;

import app.feed.dao.FeedItem;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * List fragment that wraps its context for the generated component and injects itself on attach.
 */
public abstract class BaseHiltFragment<DAO extends FeedItem, VH extends RecyclerView.ViewHolder> extends BaseListFragment<DAO, VH> implements GeneratedComponentManager<Object> {
    /**
     * Built once by initializeComponentContext and kept afterwards; while it is null,
     * onAttach(Activity) treats the call as a first attach.
     */
    private ContextWrapper                 componentContext;
    /**
     * Read together with the wrapper; while false, getContext returns null whenever the fragment's
     * own context is null.
     */
    private boolean                        disableGetContextFix;
    /**
     * volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Lock for that creation, so at most one manager is built per fragment.
     */
    private final    Object                componentLock = new Object();
    /**
     * Guards inject so the component injects this fragment once, although both onAttach overloads
     * call it.
     */
    private          boolean               injected      = false;

    /**
     * Does work only while componentContext is null, so later attaches reuse the first wrapper and
     * flag.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the generated component of the {@link #getComponentManager} value.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the wrapper instead of the raw context, building it on demand, so callers resolve
     * bindings through the component.
     */
    @Override
    public Context getContext
            () {
        // The flag defaults to false until initialization, so a fragment that has never attached
        // and has no context always gets null here.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Wraps the superclass factory with Hilt's fragment factory, so ViewModels requested through
     * it can receive injected dependencies.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The unlocked check skips the lock once the manager exists; the second check inside the lock
     * stops two threads that both saw null from each building a manager.
     */
    public final FragmentComponentManager getComponentManager() {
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
     * Creates an {@link FragmentComponentManager}. Override to return a subtype if needed.
     */
    protected FragmentComponentManager createComponentManager
            () {
        return new FragmentComponentManager(this);
    }

    /**
     * The generated component must implement FragmentInjector, or the first cast throws
     * ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            // Set before injecting so a repeated call does nothing; the owner must be a
            // LannoVelFragment or the cast throws.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((LannoVelFragment) UnsafeCasts.unsafeCast(this));

        }
    }

    /**
     * Builds the wrapper before injecting; on later calls both steps do nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Clones the superclass inflater with a context from
     * FragmentComponentManager.createContextWrapper, so views inflated here get a context tied to
     * this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater
            (@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Fails when a wrapper already exists for a different activity, because the wrapper and
     * injected fields are never rebuilt and would stay bound to the first activity.
     */
    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
