/*
 * Adds Hilt dependency injection to an activity built on ComposerActivity. A context listener
 * registered in the constructor runs injectActivity. That method obtains the component from the
 * lazily created manager, casts it to BelvoVioInjector and injects the concrete BelvoVioActivity
 * once. onCreate takes the SavedStateHandleHolder from that manager, and onDestroy releases it.
 */
package com.meltatra.longtunman.feature.video.createVideo.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import belvovio.BelvoVioInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for BelvoVioActivity on top of ComposerActivity: holds one ActivityComponentManager, created
 * on first use, and injects the activity once.
 */
public abstract class BelvoVioActivityBase extends ComposerActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the manager built under componentManagerLock is visible to threads that read it
     * without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder retainedComponentManager;
    /**
     * Keeps injectActivity to a single run per instance; it is set before injecting, so a failed
     * injection is not retried.
     */
    private boolean injected = false;

    BelvoVioActivityBase() {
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
            // Only an invalid holder receives the default ViewModel creation extras.
            if (retainedComponentManager.isInvalid()) {
                retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // The null check is repeated inside the lock so two threads that both saw null cannot each
        // create a manager.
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            BelvoVioInjector inj = ((BelvoVioInjector) generatedComponent());
            // Cast without a runtime check to the type that injectBelvoVioActivity takes.
            BelvoVioActivity f = UnsafeCasts.unsafeCast(this);
            inj.injectBelvoVioActivity(f);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's factory as its delegate.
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
        // Null when the application does not implement GeneratedComponentManager, since
        // initRetainedComponentManager then keeps no holder.
        if (retainedComponentManager != null) {
            retainedComponentManager.clear();
        }
    }
}
