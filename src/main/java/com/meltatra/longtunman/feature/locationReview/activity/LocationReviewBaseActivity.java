/*
 * Hooks a location-review activity into Dagger Hilt. A lazily created ActivityComponentManager
 * provides the component, and inject() hands the LocationReviewCreateActivity to it via
 * onLocationReviewCreate. Injection is driven by a context-available listener set up in the
 * constructor. onCreate obtains the saved-state holder, onDestroy clears it, and ViewModel
 * creation is routed through Hilt's activity factory.
 */
package com.meltatra.longtunman.feature.locationReview.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.base2.LocationFragment;

import app.location2.LocationReviewCreateListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class LocationReviewBaseActivity extends LocationFragment implements GeneratedComponentManagerHolder {

    /** The lazily-initialized component manager */
    private volatile ActivityComponentManager componentManager;

    /** The object used to synchronize component manager creation */
    private final Object componentManagerLock = new Object();

    /**
     * Guards inject(). It flips to true before the component call and stays true, so repeat
     * callbacks do nothing.
     */
    private boolean injected = false;
    private SavedStateHandleHolder lifecycleHandle;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the component manager for use in retrieving components used for injection */
    public final ActivityComponentManager componentManager() {
        // The first null check avoids locking after creation. The check under the lock ensures
        // only one manager is created if threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates a new component manager instance. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The cast requires this instance to be a LocationReviewCreateActivity at runtime, or
     * ClassCastException is thrown. generatedComponent() creates the manager if needed.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LocationReviewCreateListener) generatedComponent())
                .onLocationReviewCreate((LocationReviewCreateActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Hilt's activity factory keeps the superclass default factory as its delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assigned only when the application is a GeneratedComponentManager, so it may be null here.
        if (lifecycleHandle!=null) {
            lifecycleHandle.clear();
        }
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHandle = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default ViewModel creation extras before any
            // ViewModel needs them.
            if (lifecycleHandle.isInvalid()) {
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Package-private constructor. Registering the listener here guarantees it exists before the
     * context becomes available.
     */
    LocationReviewBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    inject();
                }
            });
    }
}
