/*
 * Connects this activity, built on BaseActivity, to a Hilt activity component so that
 * SplashScreenActivity is injected through SplashScreenInjector and gets ViewModels from Hilt's
 * factory. A listener added during construction calls inject when a context becomes available, and
 * a flag keeps injection to once. The ActivityComponentManager behind every component lookup is
 * created lazily and only once, using double-checked locking on componentLock. onCreate takes a
 * SavedStateHandleHolder from that manager and onDestroy clears it.
 */
package com.meltatra.longtunman.feature.splashscreen.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import splashscreen.SplashScreenInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SplashScreenBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    private SavedStateHandleHolder componentHolder;
    /**
     * Volatile so the unsynchronized outer check in getComponentManager can return a manager
     * another thread built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    /**
     * Prevents a second injection if the context listener is invoked again.
     */
    private boolean injected;

    SplashScreenBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered before any context is attached, so the first one triggers injection.
        registerInjectionListener();
    }

    // Dependencies are injected as soon as a context is attached.
    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        // A holder is created only when the application is a GeneratedComponentManager. Otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentHolder = getComponentManager().getSavedStateHandleHolder();
            // Default creation extras are supplied only when the holder reports itself invalid.
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's factory is handed to Hilt as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The inner check under the lock keeps a waiting thread from creating a second
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the injector call. The unchecked cast requires the runtime type
        // to be SplashScreenActivity.
        if (!this.injected) {
            this.injected = true;
            ((SplashScreenInjector) generatedComponent()).inject((SplashScreenActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only after super.onCreate has finished.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers applications that are not a GeneratedComponentManager, where no holder was made.
        SavedStateHandleHolder componentHandle = this.componentHolder;
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }
}
