/*
 * Ties an activity into Hilt's dependency injection. The constructor registers a context listener.
 * When it fires, injectActivity fetches the component from the manager held in componentManager,
 * casts it to IxdeRexInjector and injects the IxdeRexActivity subclass a single time. onCreate
 * takes the SavedStateHandleHolder from that same manager, and onDestroy clears it.
 */
package com.meltatra.longtunman.feature.topic.suggest.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import ixderex.IxdeRexInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for IxdeRexActivity: one ActivityComponentManager per instance, built on first use, plus
 * one-time injection when the context becomes available.
 */
public abstract class IxdeRexActivityBase extends LocationFragment implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    /**
     * Private lock object guarding only the lazy creation of componentManager.
     */
    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder retainedComponentManager;
    private boolean injected = false;

    IxdeRexActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        // The callback does nothing but inject, so injection happens once the activity's context
        // is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initRetainedComponentManager() {
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponentManager = componentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid.
            if (retainedComponentManager.isInvalid()) {
                retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    public final ActivityComponentManager componentManager() {
        // Fast path: once the manager exists, callers return it without taking the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Reached by only one thread per instance, since the check is repeated while
                    // the lock is held.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // A second call, or one made while injection is in progress, returns at once because the
        // flag is set first.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement IxdeRexInjector.
            IxdeRexInjector inj = ((IxdeRexInjector) generatedComponent());
            IxdeRexActivity f = UnsafeCasts.unsafeCast(this);
            inj.injectIxdeRexActivity(f);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the superclass finishes its own setup first.
        initRetainedComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when no handle was kept, which happens for applications that are not an
        // GeneratedComponentManager.
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }
}
