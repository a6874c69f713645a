package app.filter;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseBottomSheetDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The subclass must be a FilterSheetFragment: inject casts this to it and throws
 * ClassCastException otherwise.
 */
public abstract class HiltFragmentBaseFour extends BaseBottomSheetDialogFragment implements
    GeneratedComponentManager<Object> {
  // Lazy initialization with volatile for double-checked locking pattern
  private volatile FragmentComponentManager componentManager;

  // Lock object for synchronizing component creation
  private final Object componentLock = new Object();

  // Context wrapper returned by getContext
  private ContextWrapper contextWrapper;

  // Whether the fragment getContext fix is disabled
  private boolean contextFlag;

  // Flag to track if injection has been performed
  private boolean injected = false;

  /** Lazily ensures contextWrapper is created if needed. */
  private void ensureContextWrapper() {
    // Only the first call sets these fields, so contextFlag reflects the context seen then.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a host context, return null unless the getContext fix is disabled.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }

    // A null host context gets here only when contextFlag is true.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // After super.onAttach so the host context can be read; the wrapper is built before injection.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater rather than reusing contextWrapper.
    return defaultLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
  }

  /** Returns the {@link FragmentComponentManager} for this fragment. */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check under the lock keeps racing threads from creating two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new {@link FragmentComponentManager} for this fragment, used by getComponentManager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject the Fragment when {@code #onAttach(Context)} is called.
   */
  protected void inject() {
    if (!injected) {
      // Set before the call, so both onAttach overloads inject at most once, even if injection
      // throws.
      injected = true;
      ((ListenerBinderB) generatedComponent()).setListener(
          (FilterSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes with a null wrapper; any reattach must be to the same activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
