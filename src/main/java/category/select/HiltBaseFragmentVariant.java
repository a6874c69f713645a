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

public abstract class HiltBaseFragmentVariant extends SelectCategoryBaseFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;

    private boolean contextReady;

    /** Cached ComponentManager for retrieving the component or generated component. */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Sets the wrapper and contextReady together, only while contextWrapper is null.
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
        // Double-checked locking; the volatile field is read without the lock once set.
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
        // Guards against the second onAttach overload injecting again; the flag is set first.
        if (!injected) {
            injected = true;
            // ClassCastException unless generatedComponent() is a ServiceInjector and UnsafeCasts.unsafeCast(this) a
            // CategorySelectDialog.
            ServiceInjector serviceInjector = (ServiceInjector) generatedComponent();
            CategorySelectDialog service = (CategorySelectDialog) UnsafeCasts.unsafeCast(this);
            serviceInjector.injectService(service);
        }
    }

    @Override
    public Context getContext() {
        // Null only while super has no context and contextReady is false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // Clones the inflater, so the one from super is left unchanged.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the Fragment is not being retained across Activity recreation.
        // If so, then the ContextWrapper should be from the given Activity.
        ContextWrapper wrapper = contextWrapper;
        // Compares a wrapper kept from an earlier attach, so it must precede injectIfNeeded().
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectIfNeeded();
        inject();
    }
}
