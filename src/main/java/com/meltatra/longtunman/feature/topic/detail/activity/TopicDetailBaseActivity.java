/*
 * Wires a TopicDetailActivity into Hilt injection. A context listener added in the constructor
 * runs inject(), which gets TopicDetailInjector from a lazily created ActivityComponentManager.
 * onCreate then takes that manager's SavedStateHandleHolder and onDestroy clears it. The default
 * ViewModel factory is also passed through Hilt's DefaultViewModelFactories.
 */
package com.meltatra.longtunman.feature.topic.detail.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import topicdetailinjection.TopicDetailInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class TopicDetailBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null unless the application is a GeneratedComponentManager when onCreate runs, and
   * onDestroy clears it only when it is set.
   */
  private SavedStateHandleHolder componentViewModel;

  /**
   * Volatile so that other threads reading without the lock see a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Never reset, so injection runs at most once per instance.
   */
  private boolean injected = false;

  /**
   * Returns the generated component held by the component manager.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it once under componentLock.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock: if two threads both saw null, the one that waited finds
        // the first thread's manager and creates none.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity. Subclasses may override it.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(/* activity = */this);
  }

  // Injects this activity's dependencies only once.
  protected void inject() {
    if (!injected) {
      // Set before injecting so a repeated context callback does nothing. The cast below throws
      // ClassCastException unless UnsafeCasts.unsafeCast(this) is a TopicDetailActivity.
      injected = true;
      ((TopicDetailInjector) generatedComponent()).injectTopicDetailActivity((TopicDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Package-private, so only classes in this package can extend it.
   */
  TopicDetailBaseActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory serves as the delegate of the wrapper that DefaultViewModelFactories
    // returns.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentViewModel = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given this activity's default creation extras.
      if (componentViewModel.isInvalid()) {
        componentViewModel.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the holder or never got that far, so clear() is skipped.
    if (componentViewModel != null) {
      componentViewModel.clear();
    }
  }
}
