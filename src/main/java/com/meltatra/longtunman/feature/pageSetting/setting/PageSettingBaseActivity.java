/*
 * Supplies this base class with a Dagger Hilt component from an ActivityComponentManager that is
 * created lazily and also provides a SavedStateHandleHolder. Registering a listener in the
 * constructor ensures injectActivity runs once a context becomes available. injectActivity passes
 * this instance, as a PageSettingActivity, to PageSettingComponent.inject at most once. The holder
 * is fetched in onCreate, given the default view model creation extras if invalid, and cleared in
 * onDestroy.
 */
package com.meltatra.longtunman.feature.pageSetting.setting;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import settinginjection.PageSettingComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PageSettingBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Written once under componentLock; volatile so threads that skip the lock never see a partly
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;
    private SavedStateHandleHolder viewModelComponent;

    /**
     * Package-private constructor, so subclasses must live in this package; it only registers the
     * listener.
     */
    PageSettingBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                PageSettingBaseActivity.this.injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // Without a GeneratedComponentManager application, no holder is fetched and onDestroy has
        // nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.viewModelComponent = getComponentManager().getSavedStateHandleHolder();
            if (this.viewModelComponent.isInvalid()) {
                this.viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Delegates to the lazily created manager, so the first call here also creates it.
        return getComponentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so a subclass can provide another manager; called once per instance, from inside
     * the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // Guarded by the injected flag, so the cast and inject call run at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((PageSettingComponent) generatedComponent()).inject((PageSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines this activity with the inherited default factory through
        // DefaultViewModelFactories.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentHandle = this.viewModelComponent;
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }
}
