/*
 * Connects this activity to a Hilt activity component so that CalbeDexPostActivity is injected
 * through SelectPostInjector and its ViewModels come from Hilt's factory. A listener registered in
 * the constructor calls inject when a context becomes available, and the injected flag keeps that
 * to a single injection. The component comes from an ActivityComponentManager that
 * getComponentManager creates on first use under componentLock. Between onCreate and onDestroy the
 * activity holds a SavedStateHandleHolder from that manager, filling in default creation extras
 * when it is invalid and clearing it at destruction.
 */
package com.meltatra.longtunman.feature.series.selectPost.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import selectpost.SelectPostInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SelectPostBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {

    private SavedStateHandleHolder componentHolder;
    /**
     * Volatile because getComponentManager reads it without the lock on its fast path.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    /**
     * Starts false and is set true once; no code resets it.
     */
    private boolean injected;

    SelectPostBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // The listener must exist before a context is attached, so it is added during
        // construction.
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
            // Extras are set only when the holder reports itself invalid.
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
                // Rechecked inside the lock so that two threads racing past the outer check still
                // create only one manager.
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
            // Setting the flag before the injector call makes any later context callback a no-op.
            // The unchecked cast assumes the runtime class is CalbeDexPostActivity.
            this.injected = true;
            ((SelectPostInjector) generatedComponent()).inject((CalbeDexPostActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to DefaultViewModelFactories.a, and whatever that returns becomes the
        // factory this activity uses.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the superclass finishes its own creation before the holder
        // is fetched.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentHandle = this.componentHolder;
        // The holder is null if the application is not a GeneratedComponentManager, so the release is skipped.
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }
}
