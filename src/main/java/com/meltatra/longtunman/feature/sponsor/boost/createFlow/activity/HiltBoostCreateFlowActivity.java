/*
 * Injects BoostCreateFlowActivity through Hilt. The constructor hooks injectActivity onto the
 * context-available event. The generated component is cast to BoostCreateFlowActivityComponent and
 * asked to inject the subclass, guarded by a flag so that this happens only once. A single
 * ActivityComponentManager, created on first use under a private lock, serves both the component
 * lookup and the SavedStateHandleHolder. onCreate fetches that holder when the application is a
 * GeneratedComponentManager, and onDestroy clears it.
 */
package com.meltatra.longtunman.feature.sponsor.boost.createFlow.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import aa0.BoostCreateFlowActivityComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.base2.LocationFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBoostCreateFlowActivity extends LocationFragment implements GeneratedComponentManager<Object> {
    /**
     * Lazily created, and replaced never once set. Every other method reaches the manager through
     * getComponentManager, not this field directly.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Private final lock used only around manager creation.
     */
    private final Object componentLock = new Object();
    /**
     * Remains null when initLifecycleHandle skips the application check, and onDestroy relies on
     * that.
     */
    private SavedStateHandleHolder lifecycleHandle;
    private boolean injected = false;

    /**
     * Because this constructor is package-private, subclasses must be declared in this package.
     */
    HiltBoostCreateFlowActivity() {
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

    private void initLifecycleHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // Calling getComponentManager here reuses the manager built during injection instead
            // of making a second one.
            lifecycleHandle = getComponentManager().getSavedStateHandleHolder();

            // Only a handle that has lost its extras gets them set again.
            if (lifecycleHandle.isInvalid()) {
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // The unlocked check is the fast path. Inside the lock the check repeats, because
            // another thread may have built the manager in the meantime.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // Dependencies are injected only once, when the context first becomes available.
        if (!injected) {
            injected = true;
            // This cast throws ClassCastException if the generated component does not implement
            // BoostCreateFlowActivityComponent.
            BoostCreateFlowActivityComponent component = ((aa0.BoostCreateFlowActivityComponent) generatedComponent());
            // The concrete activity must be a BoostCreateFlowActivity for injection to target the
            // right members.
            BoostCreateFlowActivity activity = ((BoostCreateFlowActivity) UnsafeCasts.unsafeCast(this));
            component.injectBoostCreateFlowActivity(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the fallback inside Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate returns.
        initLifecycleHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The handle is null when the application is not an GeneratedComponentManager, because
        // initLifecycleHandle then skips it.
        if (lifecycleHandle != null) {
            lifecycleHandle.clear();
        }
    }
}
