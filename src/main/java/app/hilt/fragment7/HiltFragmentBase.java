/*
 * Base for a view-binding list fragment that wraps its host context and injects dependencies
 * through a lazily created Hilt component. Either onAttach overload builds the wrapper and then
 * calls inject, which casts the generated component to FragmentInjector and injects this fragment
 * as a VoucherCodeFragment. getContext and onGetLayoutInflater return contexts wrapped around this
 * fragment, and ViewModels come from Hilt's fragment factory.
 */
package app.hilt.fragment7;

import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.feature.list.BaseListFragment2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase<VB extends ViewBinding> extends BaseListFragment2<VB> implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * Copied from the fix flag on first wrap; when true, getContext keeps returning the wrapper even
   * after the base context becomes null.
   */
  private boolean contextChecked;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * Makes inject a no-op after its first run, because both onAttach overloads call it.
   */
  private boolean injected = false;

  HiltFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> integer) {
    super(integer);
  }

  private void initContext() {
    // Only the first call wraps; later calls keep the original wrapper and flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the field is set, and the
    // inner check stops two threads each creating a manager.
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
      ((FragmentInjector) generatedComponent()).inject((VoucherCodeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextChecked) {
      return null;
    } else {
      initContext();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper already built for a different activity means the fragment was reattached
    // elsewhere, so this throws instead of reusing that wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

}
