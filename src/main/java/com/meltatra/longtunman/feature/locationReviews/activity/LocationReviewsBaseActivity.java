/*
 * Attaches a location-reviews activity to Dagger Hilt. Once a context is available, the listener
 * from the constructor calls inject(). inject() passes the LocationReviewsActivity to the
 * component through LocationReviewsActivityInjector, building the ActivityComponentManager on
 * first use. During onCreate the saved-state holder is fetched and primed, and onDestroy clears
 * it. ViewModel creation uses Hilt's activity factory.
 */
package com.meltatra.longtunman.feature.locationReviews.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.base2.LocationFragment;

import wx.LocationReviewsActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class LocationReviewsBaseActivity extends LocationFragment implements GeneratedComponentManagerHolder {

    /** The lazily-initialized component manager */
    private volatile ActivityComponentManager componentManager;

    /** The object used to synchronize component manager creation */
    private final Object componentManagerLock = new Object();

    /**
     * Becomes true before the injector call and is never cleared, so injection happens at most
     * once per instance.
     */
    private boolean injected = false;
    private SavedStateHandleHolder lifecycleHandle;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the component manager for use in retrieving components used for injection */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets readers skip the lock after creation,
        // and the inner check prevents a second manager under contention.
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
     * ClassCastException results if the runtime object is not a LocationReviewsActivity. Otherwise
     * the component injects it exactly once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LocationReviewsActivityInjector) generatedComponent())
                .injectLocationReviewsActivity((LocationReviewsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * The superclass default factory becomes the delegate inside Hilt's activity factory.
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
        // Null unless onCreate found a GeneratedComponentManager application, hence the guard.
        if (lifecycleHandle!=null) {
            lifecycleHandle.clear();
        }
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHandle = componentManager().getSavedStateHandleHolder();
            // If the holder reports invalid, it is given this activity's default creation extras
            // for later ViewModel creation.
            if (lifecycleHandle.isInvalid()) {
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Package-private, so subclasses must share this package. The listener is registered before
     * any lifecycle callback runs.
     */
    LocationReviewsBaseActivity() {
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
