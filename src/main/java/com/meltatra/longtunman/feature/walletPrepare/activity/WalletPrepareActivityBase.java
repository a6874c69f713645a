/*
 * Wires a Hilt activity component into a BaseActivity subclass. The constructor registers a
 * context-available listener, so the component, cast to WalletPrepareInjector, fills this
 * activity's fields once when the context arrives. The component manager behind it is created
 * lazily on first use under a lock. The default ViewModel factory is wrapped by Hilt's activity
 * factory, and onCreate and onDestroy set up and clear the SavedStateHandleHolder that carries
 * view model creation extras.
 */
package com.meltatra.longtunman.feature.walletPrepare.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import wallet.WalletPrepareInjector;

public abstract class WalletPrepareActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the unlocked null test in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before inject runs, so a second context callback does nothing and an inject that throws
     * is not retried.
     */
    private boolean injected = false;

    /**
     * Receives the view model creation extras on create and is cleared on destroy.
     */
   private SavedStateHandleHolder viewModelHolder;

    WalletPrepareActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    /**
     * Extras are set only when the holder reports itself invalid, so a valid holder keeps the
     * extras it already has.
     */
    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
             viewModelHolder = getComponentManager().getSavedStateHandleHolder();

             if (viewModelHolder.isInvalid()) {
                  viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
             }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The first null test skips the lock once the manager exists; the second, inside the lock,
     * stops two threads that both saw null from each creating a manager.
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
     * Subclasses may override this to supply another manager; once it returns a non-null one,
     * getComponentManager does not call it again.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((WalletPrepareInjector) this.generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory originalFactory = super.getDefaultViewModelProviderFactory();
        // The inherited factory is passed as the delegate that Hilt's factory wraps.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                originalFactory
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the context listener has already fired.
        // viewModelHolder stays null unless the application is an GeneratedComponentManager.
        this.initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the holder only if initViewModelComponent assigned it.
        if (this.viewModelHolder !=null) {
            this.viewModelHolder.clear();
        }
    }
}
