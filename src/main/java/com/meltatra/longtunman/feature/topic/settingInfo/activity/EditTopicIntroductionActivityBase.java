/*
 * Connects an activity to Hilt's dependency injection. A listener added in the constructor calls
 * injectActivity once the context is available. That method reads the component from the lazily
 * built manager, casts it to EditTopicIntroductionInjector and injects the concrete subclass.
 * onCreate pulls the SavedStateHandleHolder from the same manager, and onDestroy clears it.
 */
package com.meltatra.longtunman.feature.topic.settingInfo.activity;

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

import topicsettinginfo.EditTopicIntroductionInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for EditTopicIntroductionActivity: keeps one ActivityComponentManager, created on first use, and
 * injects the activity a single time.
 */
public abstract class EditTopicIntroductionActivityBase extends LocationFragment implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder retainedComponentManager;
    /**
     * Guards injectActivity so the injector runs at most once per instance, even if the context
     * listener fires again.
     */
    private boolean injected = false;

    EditTopicIntroductionActivityBase() {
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
            // Calling componentManager() here creates the manager if injection has not already
            // done so.
            retainedComponentManager = componentManager().getSavedStateHandleHolder();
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
                    // Only reached by the first thread to take the lock while the field is still
                    // null, so createComponentManager runs at most once.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        // Overridable hook; componentManager() calls it at most once per instance.
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // EditTopicIntroductionInjector.
            EditTopicIntroductionInjector inj = ((EditTopicIntroductionInjector) generatedComponent());
            EditTopicIntroductionActivity f = UnsafeCasts.unsafeCast(this);
            inj.injectEditTopicIntroductionActivity(f);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory goes to Hilt's factory as its delegate rather than being returned
        // directly.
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
        // Stays null when the application does not implement GeneratedComponentManager, so nothing
        // is cleared in that case.
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }

}
