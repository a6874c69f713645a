package com.meltatra.longtunman.feature.podcast.createPodcast.activity;

import ai0.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import a10.PodcastComposerInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injection and component setup for the podcast composer; the concrete activity must be a
 * PodcastComposerActivity.
 */
public abstract class PodcastComposerActivityBase extends ComposerActivity implements GeneratedComponentManager<Object> {
  private g_2 savedStateHandleHolder;
  /**
   * Volatile so the unlocked null check never sees a half-built manager.
   */
  private volatile ai0.a_2 componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Runs injectOnce from ComponentActivity's onCreate, before initSavedStateHandles below.
   */
  PodcastComposerActivityBase() {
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
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ai0.a_2 getComponentManager() {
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

  protected ai0.a_2 createComponentManager() {
    return new ai0.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void injectOnce() {
    if (!injected) {
      // Set first, so a repeated callback or a throwing injection is never retried.
      injected = true;
      ((PodcastComposerInjector) generatedComponent()).injectPodcastComposerActivity((PodcastComposerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate, which is where injection has already run.
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when the application did not implement GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
