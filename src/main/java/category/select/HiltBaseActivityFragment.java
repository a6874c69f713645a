package category.select;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivityFragment extends SelectCategoryBaseFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;

    private boolean contextReady;

    /** Cached ComponentManager for retrieving the component or generated component. */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Only the first call with contextWrapper null sets the wrapper and contextReady.
     */
    private void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component to be injected. This method is thread safe.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * You should not need to override this method. Use {@link #createComponentManager()} if you need to modify how the fragment component is created.
     */
    public final FragmentComponentManager componentManager() {
        // The recheck under the lock keeps two threads from each creating a manager; volatile
        // publishes it.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Override this method if you need to change how the fragment component is created for Hilt-enabled Fragments.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Set before the work because onAttach(Context) and onAttach(Activity) both reach this; it
        // runs once.
        if (!injected) {
            injected = true;
            // ClassCastException unless generatedComponent() is a ComponentListenerRegistrar and UnsafeCasts.unsafeCast(this) a
            // ComposerSelectCategoryFragment.
            ComponentListenerRegistrar fragment = (ComponentListenerRegistrar) generatedComponent();
            ComposerSelectCategoryFragment composerSelectCategoryFragment = ((ComposerSelectCategoryFragment) UnsafeCasts.unsafeCast(this));
            fragment.addListener(composerSelectCategoryFragment);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before a context exists and while contextReady is false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory goes to DefaultViewModelFactories.b, whose result replaces it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Works on a clone, leaving the inflater from super as it was.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the Fragment is not being retained across Activity recreation.
        // If so, then the ContextWrapper should be from the given Activity.
        ContextWrapper wrapper = contextWrapper;
        // Reads the old wrapper before injectIfNeeded(), so a second attach is checked against the
        // new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectIfNeeded();
        inject();
    }
}
