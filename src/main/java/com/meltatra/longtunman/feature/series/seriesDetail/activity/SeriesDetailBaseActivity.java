/*
 * Connects this activity to a Hilt activity component so that SeriesDetailActivity is injected
 * through SeriesDetailInjector and its ViewModels come from Hilt's factory. The injection runs
 * from a context listener added in the constructor, guarded by a flag so it happens once. The
 * component is reached through an ActivityComponentManager built lazily with double-checked
 * locking. A SavedStateHandleHolder from that manager is taken in onCreate, given default creation
 * extras when invalid, and cleared in onDestroy.
 */
package com.meltatra.longtunman.feature.series.seriesDetail.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import seriesdetail.SeriesDetailInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SeriesDetailBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {

    private SavedStateHandleHolder componentHolder;
    /**
     * Volatile so that a manager published under the lock is seen fully built by readers that skip
     * the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    /**
     * Ensures the injector runs only once, even if the context callback fires more than once.
     */
    private boolean injected;

    SeriesDetailBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered before any context exists, so the first attachment triggers inject.
        registerInjectionListener();
    }

    // Dependencies are injected as soon as a context is attached.
    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentHolder = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives this activity's default ViewModel creation extras.
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The second null check, inside the lock, stops a thread that waited on the
                    // lock from replacing a manager another thread just created.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Set before injecting so repeat calls return at once. The unchecked cast requires this
        // instance to be a SeriesDetailActivity at runtime.
        if (!this.injected) {
            this.injected = true;
            ((SeriesDetailInjector) generatedComponent()).inject((SeriesDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the superclass factory, using it as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is prepared after super.onCreate completes.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentHandle = this.componentHolder;
        // The holder exists only when the application is a GeneratedComponentManager, so nothing is released
        // otherwise.
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }
}
