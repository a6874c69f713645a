/*
 * Connects this activity to a Hilt activity component so that SelectSeriesActivity is injected
 * through SelectSeriesInjector and gets ViewModels from Hilt's factory. The order of calls is
 * fixed by the lifecycle: construction registers a context listener, the first context triggers
 * injection, onCreate obtains a SavedStateHandleHolder, and onDestroy clears it. All of these
 * reach the component through one lazily created ActivityComponentManager. The first call to
 * getComponentManager creates it under componentLock.
 */
package com.meltatra.longtunman.feature.series.selectSeries.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import selectseries.SelectSeriesInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SelectSeriesBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until onCreate runs; onDestroy reads it once and clears it if set.
     */
    private SavedStateHandleHolder componentHolder;
    private volatile ActivityComponentManager componentManager;
    /**
     * Used only as the monitor while creating componentManager.
     */
    private final Object componentLock;
    private boolean injected;

    SelectSeriesBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Added during construction, so injection can happen as soon as the framework supplies a
        // context.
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
        // If the application is not a GeneratedComponentManager, no holder is made, and onDestroy finds it null.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentHolder = getComponentManager().getSavedStateHandleHolder();
            // A valid holder keeps its existing extras; only an invalid one gets this activity's
            // defaults.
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
                // Inner check under the lock keeps creation to one manager per instance when
                // threads race.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called at most once per instance, from inside the lock in getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the injector runs, so a second callback finds it true and skips.
        // The cast needs this object to be a SelectSeriesActivity.
        if (!this.injected) {
            this.injected = true;
            ((SelectSeriesInjector) generatedComponent()).inject((SelectSeriesActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt as the delegate factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentHandle = this.componentHolder;
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }
}
