/*
 * Connects a media activity to Dagger Hilt. The constructor's context-available listener calls
 * inject(), which passes this MediaUploadNewAttachmentActivity to the component via
 * MediaUploadBinding.bindActivity. The ActivityComponentManager is built lazily on first use.
 * onCreate retrieves the saved-state holder and fills in missing extras, and onDestroy clears it.
 * ViewModel creation goes through Hilt's activity factory.
 */
package com.meltatra.longtunman.feature.media.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.base2.BaseActivity;

import app.media.upload.MediaUploadBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class MediaBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /** The lazily-initialized component manager */
    private volatile ActivityComponentManager componentManager;

    /** The object used to synchronize component manager creation */
    private final Object componentManagerLock = new Object();

    /**
     * Set before the component call and never cleared, so injection runs once per instance even if
     * the callback repeats.
     */
    private boolean injected = false;
    private SavedStateHandleHolder lifecycleHandle;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Returns the component manager for use in retrieving components used for injection */
    public final ActivityComponentManager componentManager() {
        // The volatile field lets later calls skip the lock. The second check under the lock
        // prevents two threads from each creating a manager.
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
     * The runtime object must be a MediaUploadNewAttachmentActivity, or the cast throws
     * ClassCastException. The component manager is built here if absent.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MediaUploadBinding) generatedComponent())
                .bindActivity((MediaUploadNewAttachmentActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Hilt's activity factory receives the superclass default factory as its delegate.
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
        // Assigned only for a GeneratedComponentManager application, so it can be null here.
        if (lifecycleHandle!=null) {
            lifecycleHandle.clear();
        }
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHandle = componentManager().getSavedStateHandleHolder();
            // If the holder reports invalid, it is handed this activity's default creation extras
            // for later ViewModel creation.
            if (lifecycleHandle.isInvalid()) {
                lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Package-private constructor. The listener is registered before any lifecycle callback runs.
     */
    MediaBaseActivity() {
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
