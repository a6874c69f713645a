/*
 * Connects a location-picker activity to Dagger Hilt. A component manager is built lazily, and
 * inject() passes this instance to it through LocationPickerActivityInjector. The constructor
 * registers a context-available listener, so injection runs as soon as a context exists. onCreate
 * then prepares the saved-state holder, onDestroy clears it, and ViewModels are created through a
 * Hilt factory.
 */
package com.meltatra.longtunman.feature.locationPicker.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.base2.LocationFragment;

import rx.LocationPickerActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class LocationPickerBaseActivity extends LocationFragment implements GeneratedComponentManagerHolder {

    /** The lazily-initialized component manager */
    private volatile ActivityComponentManager componentManager;

    /** The object used to synchronize component manager creation */
    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector call and never reset, so any later context-available callback does
     * nothing.
     */
    private boolean injected = false;
    private SavedStateHandleHolder lifecycleHandle;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the component manager for use in retrieving components used for injection */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the second check stops two racing threads from each creating one.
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
     * The running object must be a LocationPickerActivity, or the cast throws ClassCastException.
     * The first call here also builds the component manager.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LocationPickerActivityInjector) generatedComponent())
                .injectLocationPickerActivity((LocationPickerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Wraps the superclass default factory in Hilt's activity factory, which keeps it as the
     * delegate.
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
        // Stays null when the application is not a GeneratedComponentManager, because onCreate then never assigns it.
        if (lifecycleHandle!=null) {
            lifecycleHandle.clear();
        }
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHandle = componentManager().getSavedStateHandleHolder();
            // When the holder reports invalid, it receives this activity's default creation extras
            // for later ViewModel creation.
            if (lifecycleHandle.isInvalid()) {
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Package-private, so only classes in this package can extend it. The listener is registered
     * here, before any lifecycle callback can run.
     */
    LocationPickerBaseActivity() {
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
