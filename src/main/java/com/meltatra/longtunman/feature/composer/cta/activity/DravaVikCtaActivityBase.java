/*
 * Connects an activity to a Hilt activity component. A context-available listener registered in
 * the constructor injects the activity once. onCreate retrieves the component's saved-state handle
 * holder and gives it creation extras when it is invalid, and onDestroy clears it. The component
 * manager is created lazily on first use and shared by the injection, generatedComponent() and the
 * holder lookup.
 */
package com.meltatra.longtunman.feature.composer.cta.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.base2.LocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import composercta.DravaVikCtaInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/** Base class of {@link DravaVikCtaActivity} that sets up its generated component. */
public abstract class DravaVikCtaActivityBase extends LocationFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Assigned by injectIfNeeded() during onCreate and cleared in onDestroy.
   */
  private SavedStateHandleHolder componentHandle;
  /**
   * Built lazily by componentManager(). It is volatile so that unlocked reads see a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards inject(), so injection happens at most once per instance.
   */
  private boolean injected = false;

  DravaVikCtaActivityBase() {
    // Registering in the constructor ensures the listener exists before the context becomes
    // available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // Fires when the activity's context becomes available, which is where injection is
            // started.
            inject();
          }
        });
  }

  private void injectIfNeeded() {
    // No GeneratedComponentManager means no handle: componentHandle stays null and onDestroy
    // skips release.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHandle = componentManager().getSavedStateHandleHolder();
      if (componentHandle.isInvalid()) {
        // An invalid holder receives this activity's default view-model creation extras.
        componentHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids the lock once the manager is built, and the
    // inner check keeps threads that race past a null check from building two managers.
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
    // Overridable hook; componentManager() runs it at most once per instance.
    return new ActivityComponentManager(this);
  }

  /** Injects this activity through the generated component, only once. */
  protected void inject() {
    // injected flips before the call, so a failed injection is not retried. The component must
    // implement DravaVikCtaInjector and unwrap(this) must yield an
    // DravaVikCtaActivity.
    if (!injected) {
      injected = true;
      ((DravaVikCtaInjector) generatedComponent())
          .injectDravaVikCtaActivity(
              (DravaVikCtaActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory and falls back on it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Comes after super.onCreate, so the holder is fetched while the activity is being created.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy and only if a holder was assigned.
    if (componentHandle != null) componentHandle.clear();
  }
}
