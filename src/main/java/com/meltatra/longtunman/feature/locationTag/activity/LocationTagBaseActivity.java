/*
 * Connects a location-tag activity to Dagger Hilt. A context-available listener registered in the
 * constructor triggers inject(). inject() hands the LocationTagActivity to the component through
 * LocationTagActivityInjector, building the ActivityComponentManager lazily. onCreate attaches the
 * saved-state holder and supplies extras when it is invalid, and onDestroy clears it. ViewModel
 * creation goes through Hilt's activity factory.
 */
package com.meltatra.longtunman.feature.locationTag.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.base2.LocationFragment;

import ly.LocationTagActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class LocationTagBaseActivity extends LocationFragment implements GeneratedComponentManagerHolder {

    /** The lazily-initialized component manager */
    private volatile ActivityComponentManager componentManager;

    /** The object used to synchronize component manager creation */
    private final Object componentManagerLock = new Object();

    /**
     * Set to true ahead of the injector call and never cleared, so at most one injection happens
     * per instance.
     */
    private boolean injected = false;
    private SavedStateHandleHolder lifecycleHandle;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the component manager for use in retrieving components used for injection */
    public final ActivityComponentManager componentManager() {
        // The outer check avoids locking once the volatile field is set. The inner check makes
        // concurrent first calls share one manager.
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
     * Throws ClassCastException unless this object is a LocationTagActivity at runtime.
     * generatedComponent() creates the manager on first use.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LocationTagActivityInjector) generatedComponent())
                .injectLocationTagActivity((LocationTagActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Wraps the superclass default factory, which Hilt's activity factory keeps as its delegate.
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
        // Only assigned when the application is a GeneratedComponentManager; otherwise null.
        if (lifecycleHandle!=null) {
            lifecycleHandle.clear();
        }
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHandle = componentManager().getSavedStateHandleHolder();
            // When the holder is invalid, it is given this activity's default creation extras for
            // ViewModel creation.
            if (lifecycleHandle.isInvalid()) {
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Package-private constructor. The listener is registered before any lifecycle callback can
     * fire.
     */
    LocationTagBaseActivity() {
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
