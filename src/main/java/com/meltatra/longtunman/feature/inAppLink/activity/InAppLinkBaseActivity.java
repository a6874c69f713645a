/*
 * Connects InAppLinkRouterActivity to a Hilt activity component. A listener added in the
 * constructor calls injectActivity when the context becomes available. That method takes the
 * component from the lazily created ActivityComponentManager, casts it to InAppLinkInjector and
 * injects the router activity once. After super.onCreate, the same manager supplies a
 * SavedStateHandleHolder, which onDestroy clears, and view models are built through Hilt's
 * activity factory.
 */
package com.meltatra.longtunman.feature.inAppLink.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import inapplink.InAppLinkInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InAppLinkBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Read without the lock on the fast path; volatile makes that read valid for the
     * double-checked creation below.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Private monitor for the one-time creation in getComponentManager.
     */
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;


    InAppLinkBaseActivity() {
        // The listener exists from construction, so injection does not depend on any later setup
        // call.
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
        return getComponentManager().generatedComponent();
    }

    private void initSavedStateHandle() {
        // When the application isn't a GeneratedComponentManager, the holder stays null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // Extras are set only when the holder reports invalid, so a holder that is already
                // valid keeps its current extras.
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
                    // Within one activity instance, createComponentManager runs at most once
                    // because of the second null check inside the lock.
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
            // The flag flips before injection, so a repeated call returns at once and a failed
            // injection is not retried. The target cast requires this instance to be an
            // InAppLinkRouterActivity.
            injected = true;
            ((InAppLinkInjector) generatedComponent()).inject((InAppLinkRouterActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models for this activity are created by Hilt's activity factory, with the
        // superclass factory passed in alongside it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // The release happens after super.onDestroy has run.
            savedStateHandleHolder.clear();
        }
    }

}
