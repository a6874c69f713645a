/*
 * Connects an activity to Hilt's dependency injection. The constructor registers a listener that
 * calls injectActivity when the context becomes available. That method takes the component from
 * the lazily created manager, casts it to VideoSettingAutoPlayInjector and injects the
 * VideoSettingAutoPlayActivity subclass once. onCreate then fetches the SavedStateHandleHolder
 * from the same manager, which onDestroy clears.
 */
package com.meltatra.longtunman.feature.video.setting.activity;

import videosetting.VideoSettingAutoPlayInjector;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for VideoSettingAutoPlayActivity: keeps one ActivityComponentManager, created on first use, and
 * injects the activity once.
 */
public abstract class VideoSettingAutoPlayActivityBase extends LocationFragment implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    /**
     * Dedicated lock used only for creating componentManager; being private, no outside code can
     * hold it.
     */
    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder retainedComponentManager;
    /**
     * Flipped to true before injection starts, so repeat calls of injectActivity return at once
     * and a failed injection is not retried.
     */
    private boolean injected = false;

    VideoSettingAutoPlayActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Delegates to injectActivity, which subclasses may override since it is
                // protected.
                injectActivity();
            }
        });
    }

    private void initRetainedComponentManager() {
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponentManager = componentManager().getSavedStateHandleHolder();
            if (retainedComponentManager.isInvalid()) {
                // Extras are supplied only while the holder reports itself invalid.
                retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    public final ActivityComponentManager componentManager() {
        // The unlocked first check keeps later calls lock-free; the repeated check under the lock
        // means only one manager is created.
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
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // VideoSettingAutoPlayInjector.
            VideoSettingAutoPlayInjector inj = ((VideoSettingAutoPlayInjector) generatedComponent());
            VideoSettingAutoPlayActivity f = UnsafeCasts.unsafeCast(this);
            inj.injectVideoSettingAutoPlayActivity(f);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate returns.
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
