package category;

import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.feature.list.BaseListFragment2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<VB extends ViewBinding> extends BaseListFragment2<VB> implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;

    private boolean contextReady;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only subclasses inside package category can call this constructor.
     */
    HiltBaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    /**
     * The wrapper and contextReady are set together, once, while contextWrapper is null.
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
        // Double-checked locking; volatile lets later calls read the manager without taking the
        // lock.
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
        // The flag is set first because both onAttach overloads call inject(), and injection must
        // run once.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless generatedComponent() returns a FragmentInjector and UnsafeCasts.unsafeCast(this) a
            // CategoryFragment.
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            CategoryFragment categoryFragment = ((CategoryFragment) UnsafeCasts.unsafeCast(this));
            fragmentInjector.inject(categoryFragment);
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
        // Must run before injectIfNeeded(), since it compares a wrapper kept from an earlier
        // attach.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectIfNeeded();
        inject();
    }
}
