/*
 * Adds Hilt field injection to a StatCollectFragment. On first attach it lazily builds one
 * FragmentComponentManager, casts its generated component to ProfileInjector and injects this
 * object as a FeedInvestFragment. getContext returns a single context wrapper created on demand,
 * and the layout inflater is cloned with such a wrapper. ViewModels are created through Hilt's
 * fragment factory over the superclass default.
 */
package app.profile3;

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

public abstract class ComponentHiltFragment extends StatCollectFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper baseContext;

  // When set, getContext() keeps returning the wrapped context even without a host context.
  private boolean contextFlag;

  private void ensureContext() {
    if (baseContext == null) {
      // Created once per fragment and reused by later attaches, so onAttach(Activity) first
      // verifies that its activity matches the new host.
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
    // Checked twice, before and inside the lock; the field is volatile, so a manager published by
    // one thread is seen fully built by the others.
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
      // The flag is raised before inject; if inject throws it stays raised, and a repeat through
      // the other onAttach overload does nothing.
      injected = true;
      ProfileInjector injector = (ProfileInjector) generatedComponent();
      // Throws ClassCastException unless UnsafeCasts.a returns a FeedInvestFragment.
      FeedInvestFragment uiComponent = (FeedInvestFragment) UnsafeCasts.unsafeCast(this);
      injector.inject(uiComponent);
    }
  }

  @Override
  public Context getContext() {
    // A cleared flag with no host context gives null; a set flag implies ensureContext already
    // ran, so the existing wrapper is returned.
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
    // Placed before ensureContext, since that call assigns baseContext; an earlier wrapper from
    // another activity fails the check with IllegalStateException.
    Preconditions.checkState(
        baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
    ensureContext();
    injectIfNeeded();
  }
}
