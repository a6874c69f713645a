/*
 * Gives an article composer activity Hilt field injection and a Hilt-aware view model factory. The
 * constructor registers a context listener that injects once through the component from the lazily
 * built, lock-guarded component manager. onCreate then links the manager's saved-state handle
 * holder to the default creation extras, and onDestroy clears that holder if one was assigned.
 */
package com.meltatra.longtunman.feature.newComposer.article.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.dravavik.BaseComposerActivity;
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel;
import composerarticle.ComposerArticleInjector;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ComposerArticleBaseActivity<VM extends BaseComposerViewModel, B extends ViewBinding> extends BaseComposerActivity<VM, B> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHolder;
  /**
   * Volatile so a thread that sees it non-null in componentManager's unlocked check also sees a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;
  private final Object componentLock = new Object();
  /**
   * Set before the inject call, so a repeated context callback, or one after inject throws, does
   * not inject again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it; registering here puts the
   * listener in place before any context exists.
   */
  ComposerArticleBaseActivity(KClass<VM> viewModelClass, Function1<? super LayoutInflater, ? extends B> bindingFactory) {
    super(viewModelClass, bindingFactory);
    this.registerInjectionListener();
  }

  private void registerInjectionListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      /** Injects the activity once a context is available. */
      @Override
      public void onContextAvailable(Context context) {
        ComposerArticleBaseActivity.this.injectActivity();
      }
    });
  }

  private void initSavedStateHolder() {
    // The holder is assigned only when the application is an GeneratedComponentManager, and is
    // null otherwise. Extras are set only while the holder reports invalid.
    if (getApplication() instanceof GeneratedComponentManager && (savedStateHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /** Returns the component of this activity's component manager. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Wraps the default view model factory. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate, so it stays reachable behind the
    // wrapper.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, so clear is skipped then.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }

  /** Returns the cached {@link ActivityComponentManager} for this activity. */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked read avoids the lock once the manager exists, and the
    // second check under componentLock stops two threads from each creating one.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /** Creates the ActivityComponentManager for this activity. */
  protected ActivityComponentManager createComponentManager() {
    // Overridable, and called at most once per instance because componentManager calls it only
    // under the lock while the field is null.
    return new ActivityComponentManager(this);
  }

  /** Injects the activity. */
  protected void injectActivity() {
    // The casts require the component to implement ComposerArticleInjector and this object to be a
    // ComposerArticleActivity; otherwise a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((ComposerArticleInjector) generatedComponent()).inject((ComposerArticleActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
