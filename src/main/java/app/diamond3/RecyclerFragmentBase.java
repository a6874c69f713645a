/*
 * Wires a BaseListFragment into Hilt. One FragmentComponentManager is built on first use.
 * getContext and the layout inflater return a component-aware context wrapper instead of the host
 * context. View models come from Hilt's fragment factory layered over the inherited one. Attaching
 * through either onAttach overload first builds the wrapper and then injects by casting the
 * component to ListFragmentInjector and the fragment to DiamondSendListFragment; any other
 * concrete subclass throws ClassCastException there.
 */
package app.diamond3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.feature.list.BaseListFragment;
import app.feed.dao.FeedItem;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RecyclerFragmentBase<DAO extends FeedItem, VH extends RecyclerView.ViewHolder> extends BaseListFragment<DAO, VH> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This is true when the getContext fix flag is disabled, which lets a detached
            // fragment keep returning its old wrapper.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // contextReady starts false and is set only when the wrapper is first built, so before
        // attach this returns null.
        if(super.getContext()==null && !contextReady)return null;
        ensureContext();
        return contextWrapper;
    }



    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // createComponentManager can be overridden, and whatever it returns is cached
                    // for the fragment's lifetime.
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
        if (!injected) {
            // The flag is flipped before injecting, so the second onAttach overload, or a
            // re-attach, skips injection.
            injected = true;
            ((ListFragmentInjector) generatedComponent()).injectListFragment(((DiamondSendListFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the wrapper context, not the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects re-attaching to an activity other than the one the existing wrapper was built
        // from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
