/*
 * Adds Hilt field injection and a Hilt-aware view model factory to a LocationFragment-based
 * notification settings screen. The constructor's context listener injects once through the
 * component of a component manager built lazily under a lock. onCreate links the saved-state
 * handle holder to the default creation extras, and onDestroy clears the holder when it was
 * assigned.
 */
package com.meltatra.longtunman.feature.notificationSetting.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import notificationsetting.NotificationSettingInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class NotificationSettingBaseActivity extends LocationFragment implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHolder;
  /**
   * Volatile so a non-null value seen without the lock is a fully built manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;
  private final Object componentLock = new Object();
  /**
   * Set ahead of the inject call, so later callbacks, or one after inject throws, do not inject
   * twice.
   */
  private boolean injected = false;

  /**
   * Package-private, so subclasses sit in this package; the listener is added before any context
   * exists.
   */
  NotificationSettingBaseActivity() {
    this.registerInjectionListener();
  }

  private void registerInjectionListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      /** Injects the activity once a context is available. */
      @Override
      public void onContextAvailable(Context context) {
        NotificationSettingBaseActivity.this.injectActivity();
      }
    });
  }

  private void initSavedStateHolder() {
    // The holder is assigned only for an GeneratedComponentManager application, and is null
    // otherwise. Extras are set only while it reports invalid.
    if (getApplication() instanceof GeneratedComponentManager && (savedStateHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /** Returns the component of this activity's component manager. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Returns the cached {@link ActivityComponentManager} for this activity. */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: skips the lock after creation, and the recheck under componentLock
    // stops two threads both creating a manager.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /** Creates the ActivityComponentManager for this activity. */
  protected ActivityComponentManager createComponentManager() {
    // Overridable, and called at most once per instance since componentManager calls it only under
    // the lock with the field still null.
    return new ActivityComponentManager(this);
  }

  /** Injects the activity. */
  protected void injectActivity() {
    // The component has to implement NotificationSettingInjector and this object has to be a
    // NotificationSettingActivity, or a cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((NotificationSettingInjector) generatedComponent()).inject((NotificationSettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /** Wraps the default view model factory. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory stays reachable as the wrapper's delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager; clear is then skipped.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }
}
