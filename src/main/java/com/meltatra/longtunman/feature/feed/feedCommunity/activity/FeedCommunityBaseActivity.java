/*
 * Hilt injection base for the community feed activity, built on LocationFragment. A
 * context-available listener registered during construction calls inject(). inject() runs only
 * once, fetches the generated component from a lazily created ActivityComponentManager, and casts
 * it to FeedCommunityActivityInjector before injecting the concrete FeedCommunityActivity. A
 * saved-state holder is prepared in onCreate for Hilt applications and cleared in onDestroy, and
 * view models come from Hilt's factory wrapped around the inherited one.
 */
package com.meltatra.longtunman.feature.feed.feedCommunity.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.base2.LocationFragment;
import app.feed.community.FeedCommunityActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

public abstract class FeedCommunityBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the manager created under lock in getActivityComponentManager is visible to
     * readers that skip the lock.
     */
    private volatile ActivityComponentManager activityComponentManager;

    private final Object lock = new Object();

    /**
     * Set before the injector is invoked, so every later call to inject() is a no-op.
     */
    private boolean injected = false;

    /**
     * Null when the application is not a Hilt component manager, which is why onDestroy checks
     * before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private void registerInjectionListener() {

        final FeedCommunityBaseActivity s = this;
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {

                    @Override
                    public void onContextAvailable(Context context) {
                        s.inject();
                    }

                });

    }

    /**
     * Only same-package subclasses can call this constructor, and injection is deferred to the
     * registered listener.
     */
    FeedCommunityBaseActivity() {
        super();
        registerInjectionListener();
    }

    private void initSavedStateHandleHolder() {
        if ((getApplication() instanceof GeneratedComponentManager)) {
            this.savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
            // A fresh holder has no extras, so the activity's default view-model creation extras
            // are attached.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // GeneratedComponentManager
    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if ((activityComponentManager == null)) {
            synchronized (lock) {
                // The re-check under the lock lets only the first thread create the manager, and
                // later threads reuse it.
                if ((activityComponentManager == null)) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Overridable factory for the manager, invoked at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if ((injected == false)) {
            injected = true;
            Object component = generatedComponent();
            FeedCommunityActivityInjector injector = ((FeedCommunityActivityInjector)component);
            // Unchecked cast that relies on the runtime class being FeedCommunityActivity.
            FeedCommunityActivity safeMarker = UnsafeCasts.unsafeCast(this);
            injector.inject(safeMarker);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips clearing when onCreate never fetched a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
