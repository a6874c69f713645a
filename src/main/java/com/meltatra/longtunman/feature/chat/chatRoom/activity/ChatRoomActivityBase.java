/*
 * Connects an activity to a Hilt activity component. The constructor registers a context-available
 * listener that injects the activity a single time. onCreate fetches the component's saved-state
 * handle holder and supplies creation extras when the holder is invalid, and onDestroy clears it.
 * A lazily built component manager backs the injection, generatedComponent() and the holder lookup
 * alike.
 */
package com.meltatra.longtunman.feature.chat.chatRoom.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.base2.LocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import chatroom.ChatRoomActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/** Base class of {@link ChatRoomActivity} that sets up its generated component. */
public abstract class ChatRoomActivityBase extends LocationFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager(). It is volatile so that a reader that sees it set
   * also sees a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder componentHandle;
  /**
   * Makes inject() run its injection only once, even if the context-available callback fires more
   * than once.
   */
  private boolean injected = false;

  ChatRoomActivityBase() {
    // Registering here, in the constructor, puts the listener in place before the context becomes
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
    // When the application is not an GeneratedComponentManager, componentHandle stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHandle = componentManager().getSavedStateHandleHolder();
      if (componentHandle.isInvalid()) {
        // Supplies the activity's default view-model creation extras when the holder reports
        // itself invalid.
        componentHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: once the manager is built, the lock is skipped; the inner check
    // stops two threads that both saw null from creating two managers.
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
    // Overridable factory; componentManager() invokes it at most once per instance.
    return new ActivityComponentManager(this);
  }

  /** Injects this activity through the generated component, only once. */
  protected void inject() {
    if (!injected) {
      // Set before the component call, so an injection that throws is not attempted again.
      injected = true;
      ((ChatRoomActivityComponent) generatedComponent())
          .injectChatRoomActivity((ChatRoomActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which Hilt's activity factory uses as its fallback delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate has run, so the holder is taken during the activity's creation.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the holder after super.onDestroy; it is skipped when the handle was never assigned.
    if (componentHandle != null) componentHandle.clear();
  }
}
