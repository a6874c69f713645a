/*
 * Hooks an activity into Hilt's dependency injection through one shared ActivityComponentManager.
 * The constructor registers a context listener that injects the concrete TopicSettingActivity from
 * the manager's component. onCreate later takes the SavedStateHandleHolder from that same manager,
 * and onDestroy clears it. Because both paths go through componentManager(), the component and the
 * holder come from a single manager per instance.
 */
package com.meltatra.longtunman.feature.topic.setting.activity;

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

import topicsetting.TopicSettingActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for TopicSettingActivity: owns one lazily created ActivityComponentManager and injects the activity
 * once, when its context becomes available.
 */
public abstract class TopicSettingActivityBase extends LocationFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a manager published inside the lock is fully visible to threads that read
     * it without locking.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder retainedComponentManager;
    /**
     * Set before the injector runs, so a repeated context callback does nothing; if injection
     * throws, it is not retried.
     */
    private boolean injected = false;

    TopicSettingActivityBase() {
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
            retainedComponentManager = componentManager().getSavedStateHandleHolder();
            // Extras are handed over only when the holder reports itself invalid; a valid holder
            // keeps its own.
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
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each building a manager.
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
            TopicSettingActivityInjector inj = ((TopicSettingActivityInjector) generatedComponent());
            // Cast without a runtime check to the concrete subclass that the injector expects.
            TopicSettingActivity f = UnsafeCasts.unsafeCast(this);
            inj.injectTopicSettingActivity(f);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the superclass finishes its own setup before the holder is
        // read.
        initRetainedComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the application is not an GeneratedComponentManager, so nothing is
        // cleared then.
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }
}
