/*
 * Injects a SelbeZoActivity with its dependencies through a Dagger Hilt activity component and
 * attaches a SavedStateHandleHolder to its lifecycle. A context listener set up by the constructor
 * triggers inject, which fetches the component from a lazily made ActivityComponentManager and
 * calls SelbeZoActivityInjector.injectSelbeZoActivity on this instance. onCreate pulls the holder
 * from that manager, and onDestroy clears it.
 */
package com.meltatra.longtunman.feature.feed.selbeZo.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import selbezo.SelbeZoActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SelbeZoActivityBase extends LocationFragment implements GeneratedComponentManager<Object> {
   
    /**
     * Volatile so that the lock-free read in getGeneratedComponentManager never sees a partly
     * built manager.
     */
    private volatile ActivityComponentManager generatedComponentManager;
   
    private final Object componentLock = new Object();
    
    /**
     * Left null unless onCreate finds the application implementing GeneratedComponentManager.
     */
    private SavedStateHandleHolder viewModelComponent;
    
    private boolean injected = false;
  
    SelbeZoActivityBase() {
        super();
        this.registerContextListener();
    }
 
    
   
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {  

            @Override
            public void onContextAvailable(@NonNull Context context) {

                inject();
            }

        });
    }

    @Override
    public final Object generatedComponent() {
        return getGeneratedComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getGeneratedComponentManager() {
        // The first null test avoids locking on every call; the second, under componentLock, stops
        // two threads that both passed the first test from each creating a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = createComponentManager();
                }
            }
        }
        return this.generatedComponentManager;
    }

    
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    
    protected void inject() {
        // Setting the flag first turns every later call into a no-op, including after an injection
        // that throws. The cast to SelbeZoActivity fails at runtime unless this is that type.
        if (!injected) {
            injected = true;
            ((SelbeZoActivityInjector) generatedComponent()).injectSelbeZoActivity((SelbeZoActivity) UnsafeCasts.unsafeCast(this));
        }
    }
    
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Puts the inherited factory behind the one from DefaultViewModelFactories as its
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override   
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skipped unless the application implements GeneratedComponentManager, leaving the field null.
        if (getApplication() instanceof GeneratedComponentManager) {

            this.viewModelComponent = this.getGeneratedComponentManager().getSavedStateHandleHolder();

            // An invalid holder is filled with this activity's default creation extras.
            if (this.viewModelComponent.isInvalid()) {
                this.viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.viewModelComponent != null) {
            this.viewModelComponent.clear();
        }
    }
}
