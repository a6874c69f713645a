/*
 * Wires dependency injection into BusinessPrepareActivity through an abstract base that extends
 * BaseActivity. The constructor adds a context-available listener that triggers inject(). inject()
 * gets the component from a lazily constructed ActivityComponentManager and injects this instance
 * once. onCreate fetches the manager's SavedStateHandleHolder and gives it view-model creation
 * extras when it is invalid, and onDestroy clears it. A factory wrapping the superclass default
 * creates view models.
 */
package com.meltatra.longtunman.feature.sponsor.prepareBusiness.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.base2.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import fd0.BusinessPrepareComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BusinessPrepareBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  // Created in onCreate when the application provides components; released in onDestroy.
  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Built lazily in componentManager(); volatile so the double-checked lock hands other threads a
   * fully set reference.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the inject call; a further callback, or one after a failed injection, therefore
   * skips injecting.
   */
  private boolean injected = false;

  BusinessPrepareBaseActivity() {
    addInjectListener();
  }

  private void addInjectListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(@NonNull Context context) {
            inject();
          }
        }
    );
  }

  /**
   * Applies only when the application is a GeneratedComponentManager; otherwise the holder remains
   * null, which onDestroy tolerates.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The inner null test keeps simultaneous first callers from producing two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @NonNull
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Needs this object to be a BusinessPrepareActivity; the cast does not check it.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BusinessPrepareComponent) this.generatedComponent()).inject((BusinessPrepareActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Overrides must call this because of CallSuper, and the holder is obtained only after the
   * superclass onCreate has run.
   */
  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
