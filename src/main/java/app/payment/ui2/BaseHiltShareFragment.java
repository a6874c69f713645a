package app.payment.ui2;

import app.feature.list.BaseRecyclerFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class used by Hilt to perform field injection of this element.
 */
public abstract class BaseHiltShareFragment<E extends Enum<E>, L> extends BaseRecyclerFragment<E, L> implements GeneratedComponentManagerHolder {
  // Wrapper around the fragment's context, created on first attach.
  private ContextWrapper componentContext;

  /**
   * Dedicated private lock, used only by componentManager().
   */
  private final Object componentLock = new Object();

  // Set when the getContext() fix is disabled; getContext() then keeps returning the wrapper.
  private boolean contextReady;

  /**
   * Volatile is needed for the double-checked creation in componentManager() to be correct.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private boolean injected = false;

  /**
   * Ensures  the hilt componentContext variable is not null and initialized only once.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored alongside the wrapper; true lets getContext() keep returning the wrapper after
      // detach.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the componentManagerCache.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      // Double-checked locking so the manager is created only once.
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Returns a new instance of FragmentComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // A null base context means the fragment is not attached; return null unless the fix is
    // disabled.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper first, then injection, using the context just attached.
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
   LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
   // The clone carries a wrapper so inflated views resolve this fragment's component.
   return layoutInflater.cloneInContext(
       FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Injects this Fragment
   */
  protected void inject() {
    // Injects only once, on the first attach.
    if (!injected) {
      // Set before injecting: a failure is not retried, and any runtime class other than
      // PaymentFragment throws ClassCastException.
      injected = true;
      ((ShareFragmentInjector) generatedComponent()).inject(
          (PaymentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Both onAttach overloads do the same steps; repeated calls skip wrapping and injection.
    ensureContext();
    inject();
  }
}
