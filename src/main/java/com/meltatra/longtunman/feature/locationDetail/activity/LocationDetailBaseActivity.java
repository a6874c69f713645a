/*
 * Sets up LocationDetailActivity with a Hilt activity component. A context-available listener
 * registered at construction calls injectActivity, which casts the component from the lazily
 * created ActivityComponentManager to LocationDetailInjector and injects the activity on the first
 * call only. When the application is a GeneratedComponentManager, onCreate keeps the manager's
 * SavedStateHandleHolder until onDestroy. View models use Hilt's activity factory.
 */
package com.meltatra.longtunman.feature.locationDetail.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import locationdetail.LocationDetailInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LocationDetailBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile because getComponentManager reads it outside the lock before deciding whether to
     * create a manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Private lock used only around componentManager creation.
     */
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Marks that injection has been attempted, so the listener cannot trigger it twice.
     */
    private boolean injected = false;


    LocationDetailBaseActivity() {
        // Registering in the constructor means injection needs no separate setup call.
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
        // Lazily creates the manager through getComponentManager and returns its generated
        // component.
        return getComponentManager().generatedComponent();
    }

    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // Only an invalid holder gets this activity's default view model creation extras.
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
                    // Because of the second null check under the lock, createComponentManager runs
                    // at most once per activity.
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
            // Setting the flag first means a later call skips injection even if this one threw.
            // The cast requires this instance to be a LocationDetailActivity, or it throws
            // ClassCastException.
            injected = true;
            ((LocationDetailInjector) generatedComponent()).inject((LocationDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's activity factory, which this activity then
        // uses by default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, pairing the holder's setup here with its release in
        // onDestroy.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        // Runs after super.onDestroy; the holder is null unless the application is a GeneratedComponentManager.
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

}
