/*
 * Connects an activity to a Hilt activity component. The constructor registers a listener that
 * injects the activity once, as soon as its context is available. onCreate takes the component's
 * saved-state handle holder and sets creation extras on it when it is invalid, and onDestroy
 * clears it. A lazily built component manager is shared by injection, generatedComponent() and the
 * holder lookup.
 */
package com.meltatra.longtunman.feature.countryPicker.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.base2.LocationFragment;
import app.countrypicker.CountryPickerInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/** Base class of {@link CountryPickerActivity} that sets up its generated component. */
public abstract class CountryPickerActivityBase extends LocationFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager(). It is volatile so that a reader outside the lock
   * sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder componentHandle;
  /**
   * Ensures inject() performs its injection only once per instance.
   */
  private boolean injected = false;

  CountryPickerActivityBase() {
    // Registered during construction so that the listener is in place before the context becomes
    // available.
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

  private void injectIfNeeded() {
    // Skipped unless the application is an GeneratedComponentManager, leaving componentHandle
    // null.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHandle = componentManager().getSavedStateHandleHolder();
      if (componentHandle.isInvalid()) {
        // An invalid holder is given this activity's default view-model creation extras.
        componentHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // locked check stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    // Overridable hook; componentManager() invokes it at most once per instance.
    return new ActivityComponentManager(this);
  }

  /** Injects this activity through the generated component, only once. */
  protected void inject() {
    if (!injected) {
      // Set before the injection call, so an exception thrown there is not followed by a retry.
      injected = true;
      ((CountryPickerInjector) generatedComponent())
          .inject((CountryPickerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the fallback delegate of Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Follows super.onCreate, so the holder is fetched during the activity's creation.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the holder after super.onDestroy; it is skipped when the application was not a
    // GeneratedComponentManager and no handle was set.
    if (componentHandle != null) componentHandle.clear();
  }
}
