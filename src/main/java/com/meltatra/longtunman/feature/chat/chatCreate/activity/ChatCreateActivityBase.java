/*
 * Connects an activity to a Hilt activity component. A listener that the constructor registers
 * injects the activity once its context is available. onCreate then takes the component's
 * saved-state handle holder, and onDestroy clears that holder. The component manager is built
 * lazily on first use and shared by injection, generatedComponent() and the holder lookup.
 */
package com.meltatra.longtunman.feature.chat.chatCreate.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.base2.LocationFragment;
import app.chat.create.ChatCreateListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/** Base class of {@link ChatCreateActivity} that sets up its generated component. */
public abstract class ChatCreateActivityBase extends LocationFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by componentManager(). It is volatile so that a thread which sees it non-null
   * also sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private SavedStateHandleHolder componentHandle;
  /**
   * Guards inject(), so a repeated context-available callback does not inject a second time.
   */
  private boolean injected = false;

  ChatCreateActivityBase() {
    // Registered in the constructor so that the listener is in place before the activity's context
    // becomes available.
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
      // componentHandle stays null, which is why onDestroy checks it.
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
    // check inside the lock stops two threads that both saw null from each creating one.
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
      // The flag is set before the injection call, so if that call throws, later callbacks do not
      // retry it.
      injected = true;
      ((ChatCreateListener) generatedComponent())
          .onChatCreate((ChatCreateActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives the superclass factory as the delegate it falls back on.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the handle is looked up once the activity's creation has
    // begun.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // super.onDestroy runs before the holder is cleared; the null check covers applications that
    // never set the handle.
    if (componentHandle != null) componentHandle.clear();
  }
}
