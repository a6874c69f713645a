/*
 * Ties a location category-selection activity to Dagger Hilt. The constructor registers a
 * context-available listener, which calls inject(). inject() gives this
 * LocationSelectCategoryActivity to the component via LocationSelectCategoryInjector.inject,
 * creating the ActivityComponentManager lazily on first use. onCreate retrieves the saved-state
 * holder and fills in missing extras, and onDestroy clears it. ViewModels are built through Hilt's
 * activity factory.
 */
package com.meltatra.longtunman.feature.locationSelectCategory.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.base2.LocationFragment;

import app.locationcategory.LocationSelectCategoryInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class LocationSelectCategoryBaseActivity extends LocationFragment implements GeneratedComponentManagerHolder {

    /** The lazily-initialized component manager */
    private volatile ActivityComponentManager componentManager;

    /** The object used to synchronize component manager creation */
    private final Object componentManagerLock = new Object();

    /**
     * Written before the component call and never reset, so a second context-available callback
     * skips injection.
     */
    private boolean injected = false;
    private SavedStateHandleHolder lifecycleHandle;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the component manager for use in retrieving components used for injection */
    public final ActivityComponentManager componentManager() {
        // The unlocked volatile check is the fast path. The re-check inside the lock stops racing
        // threads from creating two managers.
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
     * The runtime object must be a LocationSelectCategoryActivity, or the cast fails with
     * ClassCastException. The component manager is created here on first use.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LocationSelectCategoryInjector) generatedComponent())
                .inject((LocationSelectCategoryActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Hilt's activity factory receives the superclass default factory as its delegate.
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
        // Left null when the application is not a GeneratedComponentManager, so onDestroy must check it.
        if (lifecycleHandle!=null) {
            lifecycleHandle.clear();
        }
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHandle = componentManager().getSavedStateHandleHolder();
            // When the holder reports invalid, it receives the default ViewModel creation extras
            // before any ViewModel is created.
            if (lifecycleHandle.isInvalid()) {
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Package-private, so only same-package classes can subclass it. The listener is registered
     * before the context can become available.
     */
    LocationSelectCategoryBaseActivity() {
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
