/*
 * Injects an activity through Hilt, with a single ActivityComponentManager shared by injection and
 * saved-state handling. When the context listener set up in the constructor fires, injectActivity
 * casts the manager's component to VideoSettingInjector and injects the VideoSettingActivity
 * subclass once. onCreate obtains the SavedStateHandleHolder from the same manager, and onDestroy
 * clears it.
 */
package com.meltatra.longtunman.feature.video.setting.activity;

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

import videosetting.VideoSettingInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for VideoSettingActivity: one lazily built ActivityComponentManager per instance and a single
 * injection when the context appears.
 */
public abstract class VideoSettingActivityBase extends LocationFragment implements GeneratedComponentManagerHolder {

    /**
     * Lazily set by componentManager(); volatile so readers outside componentManagerLock see the
     * finished object.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder retainedComponentManager;
    /**
     * Guards against injecting twice; it stays true even if injection throws, so there is no
     * second attempt.
     */
    private boolean injected = false;

    VideoSettingActivityBase() {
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
            // Only an invalid holder is given the default ViewModel creation extras.
            if (retainedComponentManager.isInvalid()) {
                retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Forces creation of the manager on the first call.
        return componentManager().generatedComponent();
    }


    public final ActivityComponentManager componentManager() {
        // Double-checked locking on componentManagerLock; the inner check stops a thread that
        // waited for the lock from creating a second manager.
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
            VideoSettingInjector inj = ((VideoSettingInjector) generatedComponent());
            // Unchecked cast to the concrete subclass that injectVideoSettingActivity expects.
            VideoSettingActivity f = UnsafeCasts.unsafeCast(this);
            inj.injectVideoSettingActivity(f);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, passed as the delegate, in Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate has returned.
        initRetainedComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No handle is kept unless the application is an GeneratedComponentManager, hence the
        // null check.
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }
}
