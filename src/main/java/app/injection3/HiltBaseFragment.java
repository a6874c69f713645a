/*
 * Hooks a bottom sheet dialog fragment into Hilt. The host context is wrapped once per instance,
 * and the component manager is built lazily with double-checked locking. Injection goes through
 * ComponentInjector with the fragment cast to DiamondSendingFragment. Both onAttach overloads run
 * the same steps, which happen only once.
 */
package app.injection3;

import app.ui.sheet.BaseBottomSheetDialogFragment;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base bottom sheet fragment that obtains its Hilt component and injects itself when attached.
 */
public abstract class HiltBaseFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper baseContext;
  /**
   * True when FragmentGetContextFix is disabled for the host. In that case getContext returns the
   * cached wrapper even when there is no live host context.
   */
  private boolean contextInjected;
  private volatile FragmentComponentManager componentManager;
  /**
   * Used only for the first creation of componentManager; later reads skip the lock.
   */
  private final Object componentLock = new Object();
  private boolean injectionDone = false;

  private void initContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and the flag is still false, so callers
    // get null instead of a wrapper built over null.
    if (super.getContext() == null && !contextInjected) {
      return null;
    } else {
      initContext();
      return baseContext;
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
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
      FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // createComponentManager runs at most once per instance, so subclasses that override it
          // need not guard against repeat calls.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injectionDone) {
      // The flag is set before the call, so if injection throws, later attaches do not retry it.
      injectionDone = true;
      ((ComponentInjector) generatedComponent())
        .injectComponent((DiamondSendingFragment) UnsafeCasts.unsafeCast(this));
    }
  }


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be attached again to a different host activity.
    ContextWrapper baseContext = this.baseContext;
    // Passes on the first attach, when no wrapper exists yet. After that, the wrapper's activity
    // must be the same instance as the new host.
    Preconditions.checkState(
      baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();

    injectFragment();
  }

}
