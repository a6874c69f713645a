/*
 * Wires Hilt member injection into a StatCollectFragment. The first attach creates a single
 * FragmentComponentManager, casts its generated component to AdapterInjector and injects this
 * object as a SentimentFragment. getContext hands out one lazily built context wrapper, and
 * onGetLayoutInflater clones the inflater around a wrapper too. getDefaultViewModelProviderFactory
 * lets Hilt's fragment factory create ViewModels ahead of the superclass factory.
 */
package app.composer.sentiment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.fragment2.StatCollectFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ManagedHiltFragment extends StatCollectFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper baseContext;

  // When set, getContext() keeps returning the wrapped context even without a host context.
  private boolean contextFlag;

  private void ensureContext() {
    if (baseContext == null) {
      // Built only while baseContext is null, with the flag read at the same moment; reattaching
      // keeps both, hence the activity check in onAttach(Activity).
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Gets a scoped component manager for this class. */
  public final FragmentComponentManager getComponentManager() {
    // A volatile read outside the lock is rechecked inside it, so racing threads still get one
    // manager and createComponentManager runs once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. This method can be overridden. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  // Injects the members only on the first attach.
  protected void injectIfNeeded() {
    if (!injected) {
      // Flagged before inject runs, so neither a repeat through the other onAttach overload nor a
      // throwing inject leads to another inject call.
      injected = true;
      AdapterInjector injector = (AdapterInjector) generatedComponent();
      // Throws ClassCastException unless UnsafeCasts.a returns a SentimentFragment.
      SentimentFragment uiComponent = (SentimentFragment) UnsafeCasts.unsafeCast(this);
      injector.inject(uiComponent);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no host context and the flag is clear; the flag is set
    // solely by ensureContext, so its wrapper already exists.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    ensureContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Must come before ensureContext, which fills baseContext; a wrapper tied to a different
    // activity makes it throw IllegalStateException.
    Preconditions.checkState(
        baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
    ensureContext();
    injectIfNeeded();
  }
}
