/*
 * Wires InboxActivity into a Hilt activity component. Construction registers a context-available
 * listener, and its first call to injectActivity casts the component from the lazily built
 * ActivityComponentManager to InboxInjector and injects the activity. Once super.onCreate returns,
 * the manager also hands out a SavedStateHandleHolder that stays in a field until onDestroy clears
 * it. Default view models come from Hilt's activity factory.
 */
package com.meltatra.longtunman.feature.inbox.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import inbox.InboxInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InboxBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile because getComponentManager checks it outside the lock before deciding whether to
     * synchronize.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Dedicated lock object for componentManager creation, separate from the activity itself.
     */
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * One-way flag: it turns true on the first injectActivity call and is never reset.
     */
    private boolean injected = false;


    InboxBaseActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first use via getComponentManager, then returns its component.
        return getComponentManager().generatedComponent();
    }

    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // A holder that isInvalid reports is filled with this activity's default creation
                // extras; otherwise nothing is changed.
                savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check stops two threads that both passed the first check
                    // from each creating a manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager; subclasses may override.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects this activity once, when its context first becomes available.
     */
    protected void injectActivity() {
        if (!injected) {
            // Set first, so any later call skips injection even if the inject call throws. The
            // cast to InboxActivity fails with ClassCastException for any other subclass.
            injected = true;
            ((InboxInjector) generatedComponent()).inject((InboxActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate so that the holder setup follows the superclass's own
        // creation.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if the application isn't a GeneratedComponentManager or onCreate never set it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

}
