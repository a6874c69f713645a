package app.hilt.enumfragment2;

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
public abstract class BaseHiltEnumFragment<E extends Enum<E>, L> extends BaseRecyclerFragment<E, L> implements GeneratedComponentManagerHolder {
  // Wrapper around the fragment's context, created on first attach.
  private ContextWrapper componentContext;

  /**
   * Volatile, so the unlocked first check in componentManager() never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  // Set when the getContext() fix is disabled; getContext() then keeps returning the wrapper.
  private boolean contextReady;

  private boolean injected = false;
  /**
   * Private lock object; only componentManager() synchronizes on it.
   */
  private final Object componentLock = new Object();

  /**
   * Ensures  the hilt componentContext variable is not null and initialized only once.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured together with the wrapper; when true, getContext() keeps returning the wrapper
      // after detach.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A null base context means not attached; return null then, unless the fix is disabled.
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
    // The wrapper must be built from the attached context before injection runs.
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater =  super.onGetLayoutInflater(savedInstanceState);
    // Clone the inflater so views it creates see this fragment's component context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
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
      // Set first: a failed injection is never retried, and a runtime class other than
      // ScheduleFragment throws ClassCastException.
      injected = true;
      ((EnumFragmentInjector) generatedComponent()).inject(
          (ScheduleFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Mirrors onAttach(Context); the checkState above passes when nothing was wrapped yet.
    ensureContext();
    inject();
  }
}
