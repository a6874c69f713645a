/*
 * Connects an activity to a Hilt activity component. The constructor registers a context-available
 * listener that performs the injection a single time. onCreate looks up the component's
 * saved-state handle holder and gives it creation extras when it is invalid, and onDestroy clears
 * that holder. A single lazily created component manager serves the injection,
 * generatedComponent() and the holder lookup.
 */
package com.meltatra.longtunman.feature.commentSettings.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.base2.LocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import commentsettings.CommentSettingsActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/** Base class of {@link CommentSettingsActivity} that sets up its generated component. */
public abstract class CommentSettingsActivityBase extends LocationFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Set on first use by componentManager(). It is volatile so that an unlocked reader sees a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder componentHandle;
  /**
   * Keeps inject() from injecting more than once per instance.
   */
  private boolean injected = false;

  CommentSettingsActivityBase() {
    // Registered in the constructor so that the listener is ready before the context becomes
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
    if (getApplication() instanceof GeneratedComponentManager) {
      // Only reached when the application is a GeneratedComponentManager; otherwise
      // componentHandle stays null, which is why onDestroy guards the clear() call.
      componentHandle = componentManager().getSavedStateHandleHolder();
      if (componentHandle.isInvalid()) {
        // The default view-model creation extras are handed to a holder that reports itself
        // invalid.
        componentHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked test skips synchronization once the manager is set, and
    // the locked test stops two threads that both saw null from each creating one.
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
    // Overridable hook; componentManager() calls it at most once per instance.
    return new ActivityComponentManager(this);
  }

  /** Injects this activity through the generated component, only once. */
  protected void inject() {
    if (!injected) {
      // The flag is set first, so a thrown injection is not retried.
      injected = true;
      ((CommentSettingsActivityComponent) generatedComponent())
          .injectCommentSettingsActivity((CommentSettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the superclass factory as the fallback delegate of Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs once super.onCreate has returned, taking the holder during the activity's creation.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the holder after super.onDestroy, but only if injectIfNeeded() assigned one.
    if (componentHandle != null) componentHandle.clear();
  }
}
