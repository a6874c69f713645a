/*
 * Connects an activity to Hilt's dependency injection through one ActivityComponentManager per
 * instance. The context listener registered in the constructor triggers injectActivity. That
 * method casts the manager's component to VideoInjector and injects the concrete VideoActivity at
 * most once. onCreate reads the SavedStateHandleHolder from the same manager after super.onCreate,
 * and onDestroy clears it.
 */
package com.meltatra.longtunman.feature.video.fullscreen.activity;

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

import videoplayer.VideoInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for VideoActivity: keeps a lazily created ActivityComponentManager and injects the activity once
 * its context is available.
 */
public abstract class VideoActivityBase extends LocationFragment implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder retainedComponentManager;
    /**
     * Set before the injector call, so a repeated context callback returns without injecting
     * again.
     */
    private boolean injected = false;

    VideoActivityBase() {
        // Registers from the constructor so the listener exists before any context is attached.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initRetainedComponentManager() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // Obtains the manager through componentManager(), creating it here if injection has
            // not already done so.
            retainedComponentManager = componentManager().getSavedStateHandleHolder();
            // A holder that is already valid is left as it is; otherwise it is given the default
            // ViewModel creation extras.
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
        // Lock-free path once the manager exists; the lock is taken only while the manager is
        // still null.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        // Overridable; called at most once per instance, from inside the lock in
        // componentManager().
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement VideoInjector.
            VideoInjector inj = ((VideoInjector) generatedComponent());
            VideoActivity f = UnsafeCasts.unsafeCast(this);
            inj.injectVideoActivity(f);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRetainedComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not an GeneratedComponentManager.
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }
}
