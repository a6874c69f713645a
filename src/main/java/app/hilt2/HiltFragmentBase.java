/*
 * Base list fragment wired for Hilt field injection. Either onAttach overload first builds a Hilt
 * context wrapper and then injects this fragment once through the generated component. The
 * component manager is created lazily under double-checked locking. getContext hands out the
 * wrapper instead of the raw host context. The layout inflater and the default ViewModel factory
 * are also routed through Hilt.
 */
package app.hilt2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.list.BaseListFragment;

import app.feed.dao.FeedItem;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase<DAO extends FeedItem, VH extends RecyclerView.ViewHolder> extends BaseListFragment<DAO, VH> implements GeneratedComponentManager<Object> {
    private ContextWrapper hiltContext;
    private boolean contextInjected;
    /**
     * volatile so the double-checked lazy init in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attachment the host context is null, so null is returned instead of wrapping
        // nothing. When the get-context fix is disabled, contextInjected lets the wrapper still be
        // returned after detach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // super.onAttach(Context) also reaches the overridden onAttach(Activity), so both paths
        // call inject; this flag makes the injection happen only once.
        if (!injected) {
            injected = true;
            ((HiltInjectable) generatedComponent()).injectFragment((PageListFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();

    }

    private void ensureContext() {
        // The wrapper is built once; later calls, including a repeated onAttach, reuse it.
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater onto a Hilt wrapper so views it inflates get a context tied to this
        // fragment's component.
        return  result.cloneInContext( FragmentComponentManager.createContextWrapper(result, this));

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltContext;

        // A reattach to a different activity would leave the existing wrapper bound to the old
        // one, so this fails fast instead.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(
                wrapper) == activity, "onAttach called multiple times with different Context! "
                +"Hilt Fragments should not be retained.");

        ensureContext();
        inject();

    }
}
