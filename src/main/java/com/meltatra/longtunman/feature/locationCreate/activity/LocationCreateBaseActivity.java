/*
 * Binds LocationCreateActivity to a Hilt activity component. The constructor adds a
 * context-available listener whose first call to injectActivity casts the component from the
 * lazily built ActivityComponentManager to LocationCreateListener and passes the activity to
 * onCreated. After super.onCreate, the manager's SavedStateHandleHolder is stored and is cleared
 * in onDestroy. Default view model creation goes through Hilt's activity factory.
 */
package com.meltatra.longtunman.feature.locationCreate.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.locationcreate.LocationCreateListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LocationCreateBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {

    /**
     * The unlocked null check in getComponentManager relies on this field being volatile to see a
     * completely constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Lock object reserved for creating componentManager.
     */
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Ensures onCreated is invoked at most once per activity instance.
     */
    private boolean injected = false;


    LocationCreateBaseActivity() {
        // Adding the listener here means it is registered before any context-available event is
        // dispatched.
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
        // Returns the manager's component, creating the manager on first call.
        return getComponentManager().generatedComponent();
    }

    private void initSavedStateHandle() {
        // If the application isn't a GeneratedComponentManager, no holder exists and onDestroy skips the release.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // Extras are copied into the holder only while it is invalid; a valid holder keeps
                // what it has.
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
                    // The re-check inside the lock means only the first thread to enter creates
                    // the manager.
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
            // The flag is set before onCreated runs, so no later call repeats it, even if this
            // call throws. Casting this to LocationCreateActivity throws ClassCastException for
            // any other subclass.
            injected = true;
            ((LocationCreateListener) generatedComponent()).onCreated((LocationCreateActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory and becomes this activity's
        // default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is obtained after the superclass onCreate completes.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

}
