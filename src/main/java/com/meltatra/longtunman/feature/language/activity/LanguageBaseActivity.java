/*
 * Attaches SettingLanguageActivity to a Hilt activity component. A listener set up in the
 * constructor runs injectActivity once the context is available. There, the component from the
 * lazily created ActivityComponentManager is cast to LanguageSettingListener, and its
 * onLanguageSelected receives the activity a single time. After super.onCreate, the same manager
 * provides a SavedStateHandleHolder that onDestroy clears, and view models are produced by Hilt's
 * activity factory.
 */
package com.meltatra.longtunman.feature.language.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.language.LanguageSettingListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LanguageBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked lazy creation in getComponentManager publishes the
     * manager correctly across threads.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Monitor used only while creating componentManager.
     */
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Keeps onLanguageSelected to one call per activity instance.
     */
    private boolean injected = false;


    LanguageBaseActivity() {
        // Registered during construction, so the listener is ready when the context first becomes
        // available.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager through getComponentManager; later calls reuse it.
        return getComponentManager().generatedComponent();
    }

    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // Supplies this activity's default view model creation extras only when the holder
                // is invalid.
                savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // With the re-check under the lock, at most one manager is created per
                    // activity.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager; subclasses may override.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects this activity once, when its context first becomes available.
     */
    protected void injectActivity() {
        if (!injected) {
            // Set before the call, so a second context-available event does nothing and an
            // exception from onLanguageSelected does not lead to a retry. This instance must be a
            // SettingLanguageActivity, or the cast throws ClassCastException.
            injected = true;
            ((LanguageSettingListener) generatedComponent()).onLanguageSelected((SettingLanguageActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates default view model creation to Hilt's activity factory, which receives the
        // superclass factory as well.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate has finished.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when the application isn't a GeneratedComponentManager, since no holder was created.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

}
