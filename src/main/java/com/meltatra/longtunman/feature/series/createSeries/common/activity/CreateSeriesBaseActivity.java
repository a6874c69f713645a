/*
 * Connects this activity to a Hilt activity component so that CreateSeriesActivity receives its
 * dependencies and its ViewModels come from Hilt's factory. The constructor registers a context
 * listener, and on its first call the component is cast to CreateSeriesListener and handed this
 * activity through onCreateSeries. getComponentManager builds the ActivityComponentManager lazily
 * and once, and every component lookup goes through it. onCreate then takes a
 * SavedStateHandleHolder from that manager and onDestroy clears it, so the holder lives between
 * those two callbacks.
 */
package com.meltatra.longtunman.feature.series.createSeries.common.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import app.series.create.CreateSeriesListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class CreateSeriesBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {

    private SavedStateHandleHolder componentHolder;
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully built manager
     * once another thread has stored it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    /**
     * Guards inject so the injector call runs once per instance.
     */
    private boolean injected;

    CreateSeriesBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registering in the constructor puts the listener in place before any context is
        // attached.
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
        // Only an application implementing GeneratedComponentManager gets a holder. Otherwise componentHolder stays
        // null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentHolder = getComponentManager().getSavedStateHandleHolder();
            // A holder reported invalid gets this activity's default ViewModel creation extras; a
            // valid one is left as it is.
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
                // Second check under the lock: if two threads both saw null outside, only the
                // first to enter creates the manager.
                if (this.componentManager == null) {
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
        if (!this.injected) {
            // The flag is set before the call, so a repeated context callback returns without
            // injecting again. The unchecked cast requires this instance to be a
            // CreateSeriesActivity.
            this.injected = true;
            ((CreateSeriesListener) generatedComponent()).onCreateSeries((CreateSeriesActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set up only after super.onCreate has returned.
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
