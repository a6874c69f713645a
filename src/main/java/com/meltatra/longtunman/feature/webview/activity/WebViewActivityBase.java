/*
 * Gives a LocationFragment subclass a lazily built Hilt ActivityComponentManager and uses it to
 * inject this object through WebViewInjector. Injection is hooked to the context-available
 * callback that the constructor registers, and a flag limits it to one run. The default ViewModel
 * factory returned here is Hilt's activity factory, which wraps the inherited one. The
 * SavedStateHandleHolder is fetched in onCreate only when the Application is a
 * GeneratedComponentManager; it receives creation extras if invalid and is cleared in onDestroy.
 */
package com.meltatra.longtunman.feature.webview.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;

import browser.WebViewInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class WebViewActivityBase extends LocationFragment implements GeneratedComponentManager<Object> {

    /**
     * Declared volatile so that reading a non-null value outside the lock also shows the manager's
     * completed construction.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * This one-shot flag is not volatile or locked; it only stops repeat injection by later calls
     * on the same object.
     */
    private boolean injected = false;

    /**
     * Receives the view model creation extras on create and is cleared on destroy.
     */
   private SavedStateHandleHolder viewModelHolder;

    WebViewActivityBase() {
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
     * When the Application is not a GeneratedComponentManager, nothing is fetched and
     * viewModelHolder stays null for the rest of the lifecycle.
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
     * Checks once without the lock and again with it held, so only one manager is ever stored even
     * if several threads call this first.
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
     * This is the override point for the manager; it is called from inside the lock and only while
     * the field is still null.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag flips before inject is called, so an exception from inject leaves the object marked
     * as injected.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((WebViewInjector) this.generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory originalFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory is built around the factory from the superclass, which is passed in as
        // the fallback.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                originalFactory
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so injection has already happened. The holder stays null
        // unless the application is an GeneratedComponentManager.
        this.initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when the application is not an GeneratedComponentManager.
        if (this.viewModelHolder !=null) {
            this.viewModelHolder.clear();
        }
    }
}
