/*
 * Hooks GalleryComposerActivity into a Hilt activity component. The constructor registers a
 * context-available listener that runs injectActivity. That method reaches the component through
 * generatedComponent and the lazily built ActivityComponentManager, then injects the concrete
 * activity once. onCreate asks the same manager for a SavedStateHandleHolder, and
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's activity factory.
 */
package com.meltatra.longtunman.feature.galleryComposer.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.gallery.inject.GalleryComposerInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for GalleryComposerActivity: injects it once and, only when the application is a GeneratedComponentManager, keeps
 * a holder released in onDestroy.
 */
public abstract class GalleryComposerBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * when another thread created it.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Used only as the monitor for creating componentManager.
     */
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;


    GalleryComposerBaseActivity() {
        // Registering in the constructor puts the listener in place before any context-available
        // dispatch can happen.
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
        // Each call goes through getComponentManager, so the first call here also creates the
        // manager.
        return getComponentManager().generatedComponent();
    }

    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // Only an invalid holder receives this activity's default view model creation
                // extras; a valid holder is left as it is.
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
            // The flag is set before the inject call, so later context-available events skip
            // injection, and it stays true even if that call throws. The cast of this to
            // GalleryComposerActivity throws ClassCastException for any other subclass.
            injected = true;
            ((GalleryComposerInjector) generatedComponent()).inject((GalleryComposerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is built from this activity and the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is fetched only once the superclass has
        // finished creating the activity.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

}
