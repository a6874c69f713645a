/*
 * Hilt base for view-binding list fragments. The constructor passes the binding inflater to the
 * parent, and each attach wraps the host context and then injects the fragment once. A
 * FragmentComponentManager, created lazily under componentLock, supplies the component that
 * generatedComponent() returns and inject() casts to ActivityInjector. getContext() and
 * onGetLayoutInflater() hand out contexts tied to this fragment, and the default ViewModel factory
 * is routed through Hilt.
 */
package app.composer.article;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.feature.list.BaseListFragment2;

/**
 * Injects through the component cast to ActivityInjector. A subclass must be an
 * DravaVikFragment, or the cast in inject() throws ClassCastException.
 */
public abstract class HiltFragmentBase<VB extends ViewBinding, A> extends BaseListFragment2<VB> implements GeneratedComponentManager<Object> {
  // Guards the lazy creation of componentManager.
  private final Object componentLock = new Object();

  /**
   * Flipped before the component call, so whichever onAttach overload runs second does not inject
   * again.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Recorded along with the wrapper. When true, getContext() returns the wrapper even while super
   * has no context.
   */
  private boolean contextAvailable;

  /**
   * Volatile, so readers outside the lock see the manager only once it is fully constructed.
   */
  private volatile FragmentComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
      ((ActivityInjector) generatedComponent())
          .inject(UnsafeCasts.<DravaVikFragment>unsafeCast(this));
    }
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      // Built once from the base context, so it must run after super.onAttach has set that
      // context.
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // Example: with FragmentGetContextFix active and no attach yet, the result is null; after
    // onAttach, the same cached wrapper is returned each time.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    } else {
      initializeContext();
      return contextWrapper;
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloned so that views inflated for this fragment receive a context wrapper bound to it.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Package-private, so only classes in this package can extend it. The function receives the
   * inflater, the parent and the attach flag, and returns the binding.
   */
  HiltFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a repeat attach to a different activity with IllegalStateException; it passes while
    // contextWrapper is still null.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
