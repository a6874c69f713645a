package com.meltatra.longtunman.feature.reaction.lannoVel.activity;

import ai0.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import lannovel.LannoVelComponent;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LannoVelActivityBase extends LocationFragment implements ci0.c_2 {
    /**
     * Volatile so the unlocked read in getComponentManager never sees a partly built manager.
     */
    private volatile ai0.a_2 componentManager;
    private final Object componentLock = new Object();
    private g_2 injectionHandle;
    private boolean injected = false;

    /**
     * Registering in the constructor, before any lifecycle callback, lets injection run as soon as
     * a context is available.
     */
    LannoVelActivityBase() {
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
     * Only an application of type ci0.b_2 sets the handle; otherwise it stays null and onDestroy
     * skips it.
     */
    private void initInjectionHandle() {
        if (getApplication() instanceof ci0.b_2) {
            this.injectionHandle = getComponentManager().b();
            if (this.injectionHandle.b()) {
                this.injectionHandle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object I3() {
        return getComponentManager().I3();
    }

    public final ai0.a_2 getComponentManager() {
        // Double-checked: the lock is taken only while the manager is null, so it is created at
        // most once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ai0.a_2 createComponentManager() {
        return new ai0.a_2(this);
    }

    // Injects this activity through the component once, when the context becomes available.
    protected void injectActivity() {
        if (!injected) {
            // Set before the lookup, so a repeat call is a no-op even if a cast or the injection
            // throws.
            injected = true;
            LannoVelComponent component = (LannoVelComponent) I3();
            LannoVelActivity activity = (LannoVelActivity) UnsafeCasts.unsafeCast(this);
            component.injectLannoVelActivity(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
            injectionHandle.a();
        }
    }
}
