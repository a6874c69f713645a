package app.hilt.fragment6;

import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import app.feature.list.BaseListFragment2;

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

import kotlin.jvm.functions.Function3;

/**
 * Base class used by Hilt to perform field injection of this element.
 */
public abstract class BaseHiltFragment<VB extends ViewBinding> extends BaseListFragment2<VB> implements GeneratedComponentManagerHolder {
  // Wrapper around the fragment's context, created on first attach.
  private ContextWrapper componentContext;

  // Set when the getContext() fix is disabled; getContext() then keeps returning the wrapper.
  private boolean contextReady;

  /**
   * Private lock, so only componentManager() synchronizes on it.
   */
  private final Object componentLock = new Object();

  /**
   * Volatile, so the unlocked first check in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  BaseHiltFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> viewBindingFactory) {
    super(viewBindingFactory);
  }

  /**
   * Ensures  the hilt componentContext variable is not null and initialized only once.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once with the wrapper; it decides whether getContext() still returns the wrapper
      // after detach.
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

  /**
   * Injects this Fragment
   */
  protected void inject() {
    // Injects only once, on the first attach.
    if (!injected) {
      // Set before injecting, so a failed injection is not retried, and any runtime class but
      // VoucherDetailFragment throws ClassCastException.
      injected = true;
      ((BaseHiltFragmentInjector) generatedComponent()).inject(
          (VoucherDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // The base context is null before attach and after detach; report null then unless the fix is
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
    // Build the wrapper from the newly attached context before injecting.
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater =  super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper tied to this fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Same steps as the other overload; both are no-ops after the first attach.
    ensureContext();
    inject();
  }
}
