package com.meltatra.longtunman.feature.composer.post.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.injection.article.DravaVikInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/** Base class of {@link DravaVikActivity} that sets up its generated component. */
public abstract class DravaVikActivityBase extends ComposerActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the lock-free read in componentManager() sees a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder componentHandle;
  private boolean injected = false;

  DravaVikActivityBase() {
    // Registered in the constructor so inject() runs once a context is attached.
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
    // The handle is only taken when the application is an GeneratedComponentManager; otherwise it
    // stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHandle = componentManager().getSavedStateHandleHolder();
      if (componentHandle.isInvalid()) {
        componentHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so only one thread calls createComponentManager().
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Injects this activity through the generated component, only once. */
  protected void inject() {
    // The flag is set before injecting, so an injection that throws is not retried. A cast fails
    // unless the component implements DravaVikInjector and unwrap(this) gives an
    // DravaVikActivity.
    if (!injected) {
      injected = true;
      ((DravaVikInjector) generatedComponent())
          .injectDravaVik((DravaVikActivity) UnsafeCasts.unsafeCast(this));
    }
  }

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
    if (componentHandle != null) componentHandle.clear();
  }
}
