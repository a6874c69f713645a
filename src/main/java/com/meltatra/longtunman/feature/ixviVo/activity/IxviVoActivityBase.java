/*
 * Wires Hilt dependencies into an activity base. The constructor registers a context listener that
 * runs injectActivity. That method takes the component from a lazily built
 * ActivityComponentManager and passes the concrete IxviVoActivity to its onEngaged method.
 * onCreate binds the manager's SavedStateHandleHolder, and onDestroy clears it.
 */
package com.meltatra.longtunman.feature.ixviVo.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import app.ixvivo.IxviVoListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class IxviVoActivityBase extends LocationFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully constructed
     * manager once another thread has stored one.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder injectionHandle;
    /**
     * Set before the cast and the call in injectActivity, so a later callback skips the body even
     * if the first attempt threw.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend this base.
     */
    IxviVoActivityBase() {
        super();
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

    /**
     * Only an application of type GeneratedComponentManager sets the handle; otherwise it stays null and onDestroy
     * skips it.
     */
    private void initInjectionHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.injectionHandle = getComponentManager().getSavedStateHandleHolder();
            if (this.injectionHandle.isInvalid()) {
                // Extras are supplied only when the holder reports itself invalid; a valid holder
                // keeps what it has.
                this.injectionHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The fast path reads the volatile field without locking. The second check inside the lock
        // stops two threads from each creating a manager.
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
     * Overridable hook. getComponentManager calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects this activity through the component once, when the context becomes available.
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless generatedComponent returns a IxviVoListener.
            IxviVoListener listener = (IxviVoListener) generatedComponent();
            // This unchecked cast is what lets the base hand the concrete subclass to onEngaged.
            // It fails if some other class extends this base.
            IxviVoActivity activity = (IxviVoActivity) UnsafeCasts.unsafeCast(this);
            listener.onEngaged(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory serves the view models it knows and is given the superclass
        // factory as a fallback for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initInjectionHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (injectionHandle != null) {
            injectionHandle.clear();
        }
    }
}
