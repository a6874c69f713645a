/*
 * Connects an activity to a Hilt activity component through a lazily built component manager. A
 * listener registered in the constructor injects the activity once, when its context becomes
 * available. onCreate takes the manager's saved-state handle holder and fills in creation extras
 * if that holder is invalid. onDestroy clears the holder.
 */
package com.meltatra.longtunman.feature.comment.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.base2.LocationFragment;
import app.comment.CommentInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/** Base class of {@link CommentActivity} that sets up its generated component. */
public abstract class CommentActivityBase extends LocationFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Lazily assigned by componentManager(). It is volatile so that threads reading it outside the
   * lock see a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder componentHandle;
  /**
   * Prevents a second injection if the context-available callback runs again.
   */
  private boolean injected = false;

  CommentActivityBase() {
    // Registered during construction, so the listener exists before the activity's context becomes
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
      // Only taken when the application is a GeneratedComponentManager; otherwise the field
      // remains null.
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
    // Double-checked locking: the outer check avoids locking after creation, and the inner check
    // makes sure only one manager is built when two threads race past a null check.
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
    // Overridable hook that componentManager() calls at most once per instance.
    return new ActivityComponentManager(this);
  }

  /** Injects this activity through the generated component, only once. */
  protected void inject() {
    if (!injected) {
      // The flag flips before the call, so a failing injection is not retried by later callbacks.
      injected = true;
      ((CommentInjector) generatedComponent())
          .injectCommentActivity((CommentActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is built around the superclass factory, which serves as its
    // fallback.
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
    // Null when the application is not an GeneratedComponentManager, since injectIfNeeded() then
    // skips the handle.
    if (componentHandle != null) componentHandle.clear();
  }
}
