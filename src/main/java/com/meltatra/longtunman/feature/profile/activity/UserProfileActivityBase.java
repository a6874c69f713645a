/*
 * Connects the user-profile activity, a BaseUserProfileActivity subclass, to dependency injection.
 * The constructor registers a listener that calls injectOnce when the context is available.
 * injectOnce injects the activity through a component from a lazily built
 * ActivityComponentManager. onCreate takes the manager's SavedStateHandleHolder and primes it with
 * creation extras, and onDestroy clears it. The default view-model factory is wrapped to route
 * through the same component.
 */
package com.meltatra.longtunman.feature.profile.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.profile.inject.UserProfileInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class UserProfileActivityBase extends BaseUserProfileActivity implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * volatile so that a non-null read outside componentLock also sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before injection runs, so later calls skip it, including after a first attempt that threw.
   */
  private boolean injected = false;

  UserProfileActivityBase() {
    // Registered while constructing so that it exists before the context-available event fires.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  private void initSavedStateHandles() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder carries no extras, so the current default creation extras are attached.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking so the component manager is created only once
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
   * getComponentManager invokes this at most once, under the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Throws ClassCastException unless the component is a UserProfileInjector and this object is a
   * UserProfileActivity.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((UserProfileInjector) generatedComponent()).inject((UserProfileActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Gives DefaultViewModelFactories the parent factory so that view models draw dependencies
    // from this component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After super.onCreate, so that the parent's creation work is done before the holder is
    // fetched.
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Only assigned when the application implements GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
