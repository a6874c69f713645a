package app.feed.discover;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import app.fragment2.StatCollectFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment for fragments that use Hilt to create and inject the fragment.
 */
public abstract class HiltActivityBase extends StatCollectFragment implements GeneratedComponentManager<Object> {

    /**
     * Delegates to the component manager, creating it on the first call.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Volatile for the double-checked lazy creation in getComponentManager.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    private boolean contextInitialized;

    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public Context getContext() {
        // With no host context yet, null is returned unless contextInitialized was set earlier.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContext() {
        if (componentContext == null) {
            // Wrap the host context once; later calls reuse the wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initContext runs before injection so getContext already returns the wrapper.
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflate views with the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Check that no activity is set on the componentContext or, if it is, that it's *the same activity*.
        ContextWrapper componentContext = this.componentContext;
        boolean isValid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(
            isValid,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained."
        );
        initContext();
        injectIfNeeded();
    }

    /** Lazily creates the component manager, guarded by a lock. */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so concurrent callers create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager. This method can be overridden. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting so repeated onAttach calls inject only once.
            injected = true;
            // generatedComponent must return a ComponentInjector, otherwise this cast throws ClassCastException.
            ComponentInjector injector = ((ComponentInjector) this.generatedComponent());
            injector.inject((FeedDiscoverFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
