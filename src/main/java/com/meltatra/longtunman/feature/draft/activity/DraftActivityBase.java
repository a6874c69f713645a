/*
 * Brings this draft screen's base class into Dagger Hilt. The constructor adds a listener whose
 * callback, injectActivity, casts the component of a lazily created ActivityComponentManager to
 * DraftActivityInjector and passes this object to injectDraftActivity. That manager also holds the
 * SavedStateHandleHolder, which onCreate fills with default view-model creation extras and
 * onDestroy clears.
 */
package com.meltatra.longtunman.feature.draft.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;

import app.draft.inject.DraftActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class DraftActivityBase extends LocationFragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so a read that skips the lock still sees a fully built manager; assigned once, then
   * only read.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private monitor taken only during first creation of the manager; no other code can lock on it.
   */
  private final Object lock = new Object();

  /**
   * Makes sure the injector runs just once for this instance, even if the context callback
   * repeats.
   */
  private boolean injected = false;

  /**
   * Registering here puts the listener in place before a context becomes available.
   */
  DraftActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(@NonNull Context context) {
                injectActivity();
              }
            });
  }

  private SavedStateHandleHolder viewModelHelper;

  private void initViewModelExtras() {
    // Hands the default creation extras to the holder when the application supplies components
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHelper = getComponentManager().getSavedStateHandleHolder();
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Goes through getComponentManager, so whichever path asks first creates the manager.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double checked locking idiom
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * getComponentManager calls this at most once, while holding the lock; a subclass can override
   * it to supply another manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before injecting, so a second call made during injection returns without
      // injecting again.
      injected = true;
      ((DraftActivityInjector) generatedComponent()).injectDraftActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Gives DefaultViewModelFactories the superclass factory to use as its delegate.
   */
  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate; the helper stays null unless the application is a GeneratedComponentManager.
    initViewModelExtras();
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager.
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }
}
