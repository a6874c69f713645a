package com.meltatra.longtunman.feature.accountList.followerAccount.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import brinotix.FollowerUserInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class FollowerUserBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registered in the constructor because the context-available callback fires during onCreate; a
   * later registration would miss it and skip injection.
   */
  FollowerUserBaseActivity() {
    registerContextListener();
  }

  /** Registers a listener using {@link #addOnContextAvailableListener}. */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field lets other threads see a fully built manager,
   * created at most once per activity.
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
   * Creates a new component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects this activity through the generated component only the first time.
  protected void injectOnce() {
    // The flag is set before injecting, so a repeated callback never injects twice, and it stays
    // set even if injection throws. generatedComponent() must return a FollowerUserInjector, or the cast throws.
    if (!injected) {
      injected = true;
      ((FollowerUserInjector) generatedComponent())
          .injectFollowerUser((FollowerUserActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private SavedStateHandleHolder viewModelHolder;

  // Only set up when the application provides generated components.
  private void initViewModelHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHolder = getComponentManager().getSavedStateHandleHolder();
      if (viewModelHolder.isInvalid()) {
        viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder stays null when the application is not a GeneratedComponentManager, so it is released only if it
    // was set.
    if (viewModelHolder != null) {
      viewModelHolder.clear();
    }
  }
}
