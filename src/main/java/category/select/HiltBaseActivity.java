package category.select;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;

    private boolean contextReady;

    /** Cached ComponentManager for retrieving the component or generated component. */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Runs its body only while contextWrapper is null; contextReady is set alongside it.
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

    @Override public Context getContext() {
        // Null only if super has no context and contextReady is still false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater, so the one from super is left unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * You should not need to override this method. Use {@link #createComponentManager()} if you need to modify how the fragment component is created.
     */
    public final FragmentComponentManager componentManager() {
        // Volatile plus the locked recheck means createComponentManager() runs at most once.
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
        // Set first since both onAttach overloads call inject(); a second call does nothing.
        if (!injected) {
            injected = true;
            // ClassCastException unless generatedComponent() is a ComponentInjector and UnsafeCasts.unsafeCast(this) a
            // CategoryFilterDialog.
            ComponentInjector component = (ComponentInjector) generatedComponent();
            CategoryFilterDialog dialog = ((CategoryFilterDialog) UnsafeCasts.unsafeCast(this));
            component.injectPodcastActivity(dialog);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the Fragment is not being retained across Activity recreation.
        // If so, then the ContextWrapper should be from the given Activity.
        ContextWrapper wrapper = contextWrapper;
        // Must come before injectIfNeeded(), which would otherwise set the wrapper from this
        // activity first.
        Preconditions.checkState(
            (wrapper == null) || (FragmentComponentManager.findActivity(wrapper) == activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                + " be retained.");
        injectIfNeeded();
        inject();
    }
}
