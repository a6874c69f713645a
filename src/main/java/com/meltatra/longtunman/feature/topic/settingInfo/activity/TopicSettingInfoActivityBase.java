/*
 * Gives an activity Hilt injection and a retained SavedStateHandleHolder, both drawn from one
 * ActivityComponentManager. Injection is triggered from the context listener registered in the
 * constructor and runs at most once. The holder is fetched in onCreate after the superclass's
 * onCreate and released in onDestroy. generatedComponent() and componentManager() are final, so
 * subclasses cannot change that path, though createComponentManager can be overridden to supply a
 * different manager.
 */
package com.meltatra.longtunman.feature.topic.settingInfo.activity;

import topicsettinginfo.TopicSettingInfoInjector;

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
 * Base for TopicSettingInfoActivity: holds a lazily created ActivityComponentManager and injects the
 * activity once its context is ready.
 */
public abstract class TopicSettingInfoActivityBase extends LocationFragment implements GeneratedComponentManagerHolder {

    /**
     * Written once under componentManagerLock and read without it afterwards; volatile makes that
     * unlocked read see the finished object.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder retainedComponentManager;
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend this base.
     */
    TopicSettingInfoActivityBase() {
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
            // A holder that is already valid keeps its extras; only an invalid one receives the
            // default ViewModel creation extras.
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
            // The flag is set before the injector call, so re-entry during injection is a no-op
            // and a failed injection is not retried.
            injected = true;
            TopicSettingInfoInjector inj = ((TopicSettingInfoInjector) generatedComponent());
            // Unchecked cast to the concrete subclass; injectTopicSettingInfoActivity takes that
            // type.
            TopicSettingInfoActivity f = UnsafeCasts.unsafeCast(this);
            inj.injectTopicSettingInfoActivity(f);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate so the holder is read only once the superclass has set up.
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
