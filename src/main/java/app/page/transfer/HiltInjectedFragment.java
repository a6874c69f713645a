/*
 * Base fragment that performs Hilt field injection for a PageCategoryFragment subclass. Attaching
 * creates one context wrapper, then obtains the generated component through a component manager
 * created on first use and injects this object once. getContext and the cloned layout inflater
 * both expose that wrapper instead of the raw host context. The getDefaultViewModelProviderFactory
 * override routes ViewModel creation through Hilt's factory, with the superclass factory as
 * fallback.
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

public abstract class HiltInjectedFragment
  extends StatCollectFragment
  implements GeneratedComponentManager<Object> {

  private final Object componentLock = new Object();
  private ContextWrapper contextWrapper;
  /**
   * Volatile, paired with componentLock, so a manager created on one thread is seen fully built by
   * others.
   */
  private volatile FragmentComponentManager componentManager;
  private boolean hiltContextReady;
  /**
   * Guards injection so it happens once per instance, however many attach callbacks arrive.
   */
  private boolean injected;

  public HiltInjectedFragment() {
    // Starting false means the first onAttach performs the injection.
    this.injected = false;
  }

  private void ensureContext() {
    // Creates the wrapper lazily and keeps it for the instance's life; the flag is captured from
    // the same base context at that moment.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        // Re-checked under the lock so concurrent first callers still share one manager.
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!this.injected) {
      // The flag is flipped before the injector call, so a failing injection leaves the instance
      // marked as done.
      this.injected = true;
      // The component must implement InjectableActivity and this object must be a
      // PageCategoryFragment, otherwise a ClassCastException is thrown here.
      InjectableActivity injector =
        (InjectableActivity) this.generatedComponent();
      PageCategoryFragment fragment = (PageCategoryFragment) UnsafeCasts.unsafeCast(this);
      injector.inject(fragment);
    }
  }

  @Override
  public Context getContext() {
    // A null base context means the fragment is not attached; null is returned then unless the
    // flag check returned true.
    if (super.getContext() == null && !this.hiltContextReady) {
      return null;
    } else {
      this.ensureContext();
      return this.contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is returned, wrapping the superclass factory as fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach must come first so the base context exists before ensureContext reads it.
    super.onAttach(context);
    this.ensureContext();
    this.inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper built around the inflater, giving inflated views a context tied to
    // this fragment.
    LayoutInflater cloned =
      inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    return cloned;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if the cached wrapper resolves to an activity other than the one now attaching, which
    // happens when the instance is retained across hosts.
    Preconditions.checkState(
      this.contextWrapper == null
        || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    this.ensureContext();
    this.inject();
  }
}
