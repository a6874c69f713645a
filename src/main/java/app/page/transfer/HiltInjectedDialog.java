/*
 * Base fragment that wires Hilt injection into a CreatePageNameFragment subclass. On attach it
 * builds a context wrapper once. It then fetches the generated component from a lazily created
 * component manager and injects this instance a single time. The same wrapper is returned from
 * getContext and backs the cloned layout inflater, so the fragment and its inflated views share
 * one Hilt-aware context.
 */
package app.page.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.fragment2.StatCollectFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectedDialog
  extends StatCollectFragment
  implements GeneratedComponentManager<Object> {

  private ContextWrapper contextWrapper;
  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before injection runs, so the two onAttach overloads together inject only once, and an
   * injection that throws is not retried.
   */
  private boolean injected = false;
  /**
   * Result of the Hilt get-context flag check, consulted by getContext once the base context is
   * null.
   */
  private boolean hiltContextReady;

  private void ensureContext() {
    // The wrapper is built only on first call and reused afterwards; the check in
    // onAttach(Activity) compares against this first wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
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
    // The generated component must implement InjectableDialog and this object must be a
    // CreatePageNameFragment, or the casts throw ClassCastException.
    if (!injected) {
        injected = true;
      ((InjectableDialog) generatedComponent())
              .inject((CreatePageNameFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached the base context is null and null is returned, unless the flag check returned
    // true, in which case the cached wrapper is handed back.
    if (super.getContext() == null && !hiltContextReady) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply the ViewModel factory, with the superclass factory passed in as its
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


  @Override
  public void onAttach(Context context) {
    // The base onAttach runs first so super.getContext() is already set when the wrapper is built
    // from it.
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component-manager wrapper, so views inflated here get a context
    // tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if a wrapper already exists for a different activity, meaning the same instance was
    // attached to a second host.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained.");
    ensureContext();
    inject();
  }
}
