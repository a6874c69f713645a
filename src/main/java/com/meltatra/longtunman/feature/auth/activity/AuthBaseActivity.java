/*
 * Injects LoginRegisterNavActivity with dependencies from an activity component, via
 * LoginNavInjector.injectActivity. The ActivityComponentManager is built on first use through a
 * double-checked lock and reused afterward. Injection runs once, from a context-available callback
 * registered at construction. onCreate connects the component's saved-state holder to view model
 * creation extras, and onDestroy clears it.
 */
package com.meltatra.longtunman.feature.auth.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;

import app.login.LoginNavInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AuthBaseActivity
        extends LocationFragment
        implements GeneratedComponentManagerHolder {

    private SavedStateHandleHolder componentHolder;
    /**
     * This object is the monitor for the first creation of componentManager. volatile makes the
     * result visible to later unsynchronized reads.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    /**
     * The constructor is package-private, so subclasses must live in this package. The listener
     * exists before any context is attached.
     */
    AuthBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectLoginRegisterNavActivity();
                    }
                }
        );
    }

    private void injectComponent() {
        if (((getApplication() instanceof GeneratedComponentManager))) {
            // This creates the component manager if the context callback has not already done so.
            this.componentHolder = componentManager().getSavedStateHandleHolder();
            // Creation extras are supplied only while the holder is invalid. A valid holder
            // already has them.
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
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
     * This runs once per instance, under componentLock. A subclass override decides which manager
     * all later calls use.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectLoginRegisterNavActivity() {
        // A second callback sees the flag and does nothing. The casts below throw
        // ClassCastException if the component lacks LoginNavInjector or the instance is not a
        // LoginRegisterNavActivity.
        if (!injected) {
            injected = true;
            ((LoginNavInjector) generatedComponent()).injectActivity((LoginRegisterNavActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is given as the fallback for view models outside the component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application is not a GeneratedComponentManager or
        // onCreate never ran.
        if (this.componentHolder != null) {
            this.componentHolder.clear();
        }
    }
}
