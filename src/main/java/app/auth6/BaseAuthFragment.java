/*
 * Gives a BaseRecyclerFragment Hilt field injection. The first attach builds one
 * FragmentComponentManager, casts its generated component to AuthInjector and injects this object
 * as a ChatRoomFragment. A context wrapper made once in ensureContext backs getContext, and
 * onGetLayoutInflater wraps the inflater the same way, so views and callers reach this fragment's
 * bindings. ViewModels come through Hilt's fragment factory, which falls back to the superclass
 * factory.
 */
package app.auth6;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.feature.list.BaseRecyclerFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseAuthFragment<E extends Enum<E>, L> extends BaseRecyclerFragment<E, L>
    implements GeneratedComponentManager<Object> {
  private ContextWrapper baseContext;

  // When set, getContext() keeps returning the wrapped context even without a host context.
  private boolean contextFlag;

  private void ensureContext() {
    if (baseContext == null) {
      // Made only once, so a later attach keeps this wrapper; that is why onAttach(Activity)
      // checks that it still belongs to the new activity.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // contextFlag can only be true after ensureContext has run, so a null host context that passes
    // this check is never wrapped; the existing wrapper is returned instead.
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
    // If onAttach(Activity) also runs for this attach, ensureContext and injectIfNeeded both find
    // their work already done and return.
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Gets a scoped component manager for this class. */
  public final FragmentComponentManager getComponentManager() {
    // The volatile read lets callers skip the lock once the manager exists, and the second check
    // under the lock keeps createComponentManager to one call per fragment.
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
      // Set before inject runs, so an exception from inject leaves the flag set and no later
      // attach retries.
      injected = true;
      AuthInjector injector = (AuthInjector) generatedComponent();
      ChatRoomFragment uiComponent = (ChatRoomFragment) UnsafeCasts.unsafeCast(
          this);
      injector.inject(uiComponent);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked before ensureContext, because afterwards baseContext is never null; throws
    // IllegalStateException if the first wrapper's activity differs from this one.
    Preconditions.checkState(
        baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
    ensureContext();
    injectIfNeeded();
  }
}
