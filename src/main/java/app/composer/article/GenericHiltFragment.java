/*
 * Hilt base for a composer options fragment. Each attach wraps the host context and then injects
 * the fragment once, through its component cast to ChildInjector. The component comes from a
 * FragmentComponentManager that getComponentManager() builds lazily under componentLock and
 * generatedComponent() reuses. initializeContext() runs after super.onAttach, so the wrapper is
 * built on a non-null base context. getContext() and the layout inflater then hand out contexts
 * bound to this fragment.
 */
package app.composer.article;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.dravavik.BaseComposerActivity;

import dravavik.options.PostOptionsFragment;

public abstract class GenericHiltFragment<CS extends BaseComposerActivity.ComposerState> extends PostOptionsFragment<CS> implements GeneratedComponentManager<Object> {
  // Guards the lazy creation of componentManager.
  private final Object componentLock = new Object();

  /**
   * Set before the inject call. The second onAttach overload therefore skips injection, and so
   * does any call made after the component call throws.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * True when FragmentGetContextFix reports its behaviour disabled; getContext() then keeps
   * returning the wrapper after detach.
   */
  private boolean contextAvailable;

  /**
   * Volatile, so the unlocked first check in getComponentManager() only sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // Example: before attach with FragmentGetContextFix active, super gives null and
    // contextAvailable is false, so null is returned.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    } else {
      initializeContext();
      return contextWrapper;
    }
  }

  /**
   * Wraps the default factory with {@link DefaultViewModelFactories}.
   *
   * @return the created {@link ViewModelProvider.Factory}
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the clone get a context wrapper bound to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that two racing threads never build two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Generated component accessed using a ComponentManager.
      ((ChildInjector) generatedComponent())
          .inject(UnsafeCasts.<ComposerOptionsFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a later attach names a different activity from the one the
    // wrapper was built from.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
