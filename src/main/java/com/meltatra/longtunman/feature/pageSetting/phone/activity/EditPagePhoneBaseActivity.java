/*
 * Attaches this base class to a Dagger Hilt component held by a lazily built
 * ActivityComponentManager, which also provides a SavedStateHandleHolder. The constructor
 * registers a context-available listener. That listener calls injectActivity, which casts this
 * instance to EditPagePhoneActivity and passes it to EditPagePhoneComponent.inject, at most once.
 * onCreate fetches the holder and gives it the default view model creation extras when it is
 * invalid, and onDestroy clears it after the base class has torn down.
 */
package com.meltatra.longtunman.feature.pageSetting.phone.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import phoneinjection.EditPagePhoneComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class EditPagePhoneBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Not reset anywhere, so once true injectActivity does nothing for the life of the instance.
     */
    private boolean injected = false;
    private SavedStateHandleHolder viewModelComponent;

    /**
     * Package-private; subclasses must live in this package.
     */
    EditPagePhoneBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                EditPagePhoneBaseActivity.this.injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // Only an application that is a GeneratedComponentManager gets a holder; otherwise the
        // field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.viewModelComponent = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only to an invalid holder, so a valid one keeps what it already
            // has.
            if (this.viewModelComponent.isInvalid()) {
                this.viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        // Fast path: after the first creation, calls return without taking the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    protected void injectActivity() {
        // The flag is set before injection, so a callback re-entering during inject cannot start a
        // second injection.
        if (!this.injected) {
            this.injected = true;
            ((EditPagePhoneComponent) generatedComponent()).inject((EditPagePhoneActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // A null holder means onCreate never set one up, so there is nothing to clear.
        SavedStateHandleHolder componentHandle = this.viewModelComponent;
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }
}
