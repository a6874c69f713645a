/*
 * Wires the main activity into Dagger Hilt. The constructor installs a context-available listener
 * that calls inject(). inject() passes the MainActivity to the component through
 * MainActivityInjector.injectActivity, building the ActivityComponentManager on first use.
 * onCreate fetches the saved-state holder and supplies extras when it is invalid, and onDestroy
 * clears it. ViewModels come from Hilt's activity factory.
 */
package com.meltatra.longtunman.feature.main.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.base2.BaseMainActivity;

import app.feature.main.MainActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class MainBaseActivity extends BaseMainActivity implements GeneratedComponentManagerHolder {

    /** The lazily-initialized component manager */
    private volatile ActivityComponentManager componentManager;

    /** The object used to synchronize component manager creation */
    private final Object componentManagerLock = new Object();

    /**
     * Becomes true before the injector call and is never reset, so repeat callbacks do nothing.
     */
    private boolean injected = false;
    private SavedStateHandleHolder lifecycleHandle;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the component manager for use in retrieving components used for injection */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile read avoids the lock after creation, and the locked
        // re-check prevents a duplicate manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates a new component manager instance. */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * This instance must be a MainActivity at runtime, or the cast throws ClassCastException. The
     * first call also creates the component manager.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) generatedComponent())
                .injectActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * The superclass default factory is passed to Hilt's activity factory as its delegate.
     */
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
        // Null when onCreate ran without a GeneratedComponentManager application.
        if (lifecycleHandle!=null) {
            lifecycleHandle.clear();
        }
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHandle = componentManager().getSavedStateHandleHolder();
            // An invalid holder receives the default ViewModel creation extras before any
            // ViewModel is built.
            if (lifecycleHandle.isInvalid()) {
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Package-private, so subclasses must live in this package. The listener is registered before
     * the context becomes available.
     */
    MainBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    inject();
                }
            });
    }
}
