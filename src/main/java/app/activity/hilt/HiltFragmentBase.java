/*
 * Gives a recycler fragment its Hilt component and injects it on attach. Each onAttach variant
 * wraps the host context once through ensureContext, then calls injectIfNeeded. That method casts
 * the generated component to ViewBindingCallback and passes this fragment as a
 * QuestionAlertFragment. The component manager is created lazily under componentLock. getContext
 * and the layout inflater both hand out wrappers tied to this fragment. The Activity variant also
 * checks that a fragment kept across attaches is not moved to a different activity before it wraps
 * and injects.
 */
package app.activity.hilt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import app.feature.list.BaseRecyclerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base fragment that sets up the Hilt component and injects the
 * {@link QuestionAlertFragment} when it is attached.
 */
public abstract class HiltFragmentBase<E extends Enum<E>,L> extends BaseRecyclerFragment<E, L> implements GeneratedComponentManager<Object> {
    /**
     * Private monitor for creating componentManager the first time, so no outside code can contend
     * on it.
     */
    private final Object componentLock = new Object();

    /**
     * Set before the injector runs, so a second or later attach never injects again, even if the
     * first injection threw.
     */
    private boolean injected = false;

    // Contexts
    private ContextWrapper componentContext;
    /**
     * Read by getContext once the host context is gone, to decide whether the cached wrapper is
     * still returned.
     */
    private boolean hasBaseContext;

    private volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only when the host context is gone and hasBaseContext is false; otherwise the
        // cached wrapper is returned, even after detach.
        if ((super.getContext() == null) && !hasBaseContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only alongside the first wrapper, so it reflects the context present at
            // that moment.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be attached to a different activity.
        ContextWrapper baseContext = componentContext;
        // True on a first attach, when no wrapper exists yet, or when the cached wrapper resolves
        // to the same activity now attaching.
        boolean hasSameBaseClassLoader = baseContext == null
                || FragmentComponentManager.findActivity(baseContext) == activity;
        Preconditions.checkState(
                hasSameBaseClassLoader,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this cloned inflater get a context wrapper bound to this
        // fragment's component.
        return parentInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    /**
     * Returns the component manager for this Fragment, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check stops two threads from creating one each.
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
     * Creates the {@link FragmentComponentManager} for this fragment. May be overridden.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment the first time it is attached.
     */
    protected  void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ViewBindingCallback) generatedComponent())
                    .onViewBound((QuestionAlertFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
