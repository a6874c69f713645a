/*
 * Connects the podcast composer activity, a ComposerActivity subclass, to dependency injection. A
 * listener registered in the constructor calls injectOnce once the context is available.
 * injectOnce gets the component from an ActivityComponentManager that is created on first use and
 * injects the activity. The same manager supplies the SavedStateHandleHolder, which onCreate fills
 * with view-model creation extras and onDestroy clears. View models come from a factory that
 * routes through this component.
 */
package com.meltatra.longtunman.feature.podcast.createPodcast.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import a10.PodcastComposerInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class PodcastComposerActivityBase extends ComposerActivity implements GeneratedComponentManager<Object> {
  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * volatile so that the unlocked null check in getComponentManager never sees a half-built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Flipped to true before the inject call, so later calls skip injection, even if the first one
   * threw.
   */
  private boolean injected = false;

  PodcastComposerActivityBase() {
    // Runs in the constructor so the listener exists before the context-available event.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  private void initSavedStateHandles() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder has no extras yet, so the activity's current default creation extras are
      // attached to it.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking so the component manager is created only once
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
   * Invoked at most once, from inside the lock in getComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, so the first call here also creates the manager.
    return getComponentManager().generatedComponent();
  }

  /**
   * Fails with ClassCastException unless the component is a PodcastComposerInjector and this
   * object is a PodcastComposerActivity.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((PodcastComposerInjector) generatedComponent()).injectPodcastComposerActivity((PodcastComposerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the parent factory as the delegate so view models can receive dependencies from this
    // component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate so that the parent has finished creating the activity before the
    // holder is read.
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when the application did not implement GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
