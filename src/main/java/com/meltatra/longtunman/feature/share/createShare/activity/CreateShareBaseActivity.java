/*
 * Connects this activity to a Hilt activity component so that CreateShareActivity is injected
 * through ShareActivityInjector and its ViewModels come from Hilt's factory. A context listener
 * added in the constructor calls inject, and the injected flag lets the injector run only the
 * first time. getComponentManager creates the ActivityComponentManager on demand, once, under
 * componentLock. Later generatedComponent and onCreate use that same manager. onCreate takes a
 * SavedStateHandleHolder from it, and onDestroy clears the holder when one was set.
 */
package com.meltatra.longtunman.feature.share.createShare.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import app.share.inject.ShareActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class CreateShareBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {

    private SavedStateHandleHolder componentHolder;
    /**
     * Volatile so the lock-free read in getComponentManager sees a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    /**
     * False until the first inject call, then true for the life of the instance.
     */
    private boolean injected;

    CreateShareBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Done in the constructor so the listener is already registered when the first context
        // arrives.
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
        // A holder is created only for a GeneratedComponentManager application. Otherwise the field stays null for
        // onDestroy.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentHolder = getComponentManager().getSavedStateHandleHolder();
            // When the holder reports itself invalid, it is given this activity's default
            // ViewModel creation extras.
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
                // Rechecked while holding the lock so that only one manager is created when
                // threads race.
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
        // The flag is set before the injector call, so a repeated callback skips it. The cast
        // assumes this instance is a CreateShareActivity.
        if (!this.injected) {
            this.injected = true;
            ((ShareActivityInjector) generatedComponent()).inject((CreateShareActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate inside Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentHandle = this.componentHolder;
        if (componentHandle != null) {
            // Clearing happens after super.onDestroy has run.
            componentHandle.clear();
        }
    }
}
