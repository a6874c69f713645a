/*
 * Connects this activity to a Hilt activity component so that ZalveRenSecurityActivity is injected
 * through ZalveRenSecurityInjector and its ViewModels come from Hilt's factory. Injection is
 * started by a context listener that the constructor registers. getComponentManager creates the
 * ActivityComponentManager once, under componentLock, and generatedComponent and onCreate both use
 * that instance. Between onCreate and onDestroy the activity keeps a SavedStateHandleHolder from
 * the manager. When that holder is invalid, onCreate fills in this activity's default creation
 * extras, and onDestroy clears it at the end.
 */
package com.meltatra.longtunman.feature.zalveRen.base.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import app.zalveren.injection.ZalveRenSecurityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ZalveRenBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {

    private SavedStateHandleHolder componentHolder;
    /**
     * Volatile because the first null check in getComponentManager runs without the lock, and it
     * must see a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    /**
     * Flipped once by inject and never reset.
     */
    private boolean injected;

    ZalveRenBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // The listener is added here so it exists before any context is attached, making the first
        // attachment run inject.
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
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentHolder = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder gets default ViewModel creation extras; a valid holder keeps
            // what it has.
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Checked again inside the lock so that, if two threads race, only one manager
                    // is ever assigned.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Invoked at most once per instance, from inside the lock in getComponentManager; an override
     * here changes the manager every lookup uses.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injector runs, so injection happens at most once even if
            // the context callback fires again. generatedComponent() must return a ZalveRenSecurityInjector,
            // or the cast throws.
            this.injected = true;
            ((ZalveRenSecurityInjector) generatedComponent()).inject((ZalveRenSecurityActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate runs first, and then the holder is set up.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentHandle = this.componentHolder;
        // The holder stays null when the application is not a GeneratedComponentManager, so there is nothing to
        // release then.
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }
}
