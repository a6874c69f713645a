package purchase.history;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.feature.list.BaseRecyclerFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base for PurchaseHistoryFragment. inject() casts this to PurchaseHistoryFragment, so any
 * other subclass fails with ClassCastException on first attach.
 */
public abstract class HiltBaseActivityFragment<E extends Enum<E>, L> extends BaseRecyclerFragment<E, L>
    implements GeneratedComponentManager<Object> {
  // ContextWrapper for the component manager to use
  private ContextWrapper componentContext;

  /**
   * Fixed when the wrapper is first built. When true, getContext keeps returning the wrapper after
   * detach.
   */
  private boolean contextCreated;

  // Lazily initialized by getComponentManager
  private volatile FragmentComponentManager componentManager;

  // Guards componentManager lazy initialization
  private final Object componentLock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads run or the fragment attaches again.
   */
  private boolean injected = false;

  // Wraps the base context once so that the fragment's component can be resolved from it.
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only once, when the wrapper is created, and does not change for this
      // instance afterwards.
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns the generated component used by inject.
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Returns null while detached unless the context fix is disabled; otherwise the wrapped context.
  @Override
  @Nullable
  public Context getContext() {
    // With the fix enabled, a detached fragment returns null like a plain Fragment. Otherwise the
    // existing wrapper is returned.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models can be built for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called when the fragment gets attached to an Activity for the new Context.
   * Existing Context should not be replaced.
   */
  @Override
  @CallSuper
  public void onAttach(@Nullable Context context) {
    super.onAttach(context);
    // initialize the context ahead of calls to getContext
    initializeComponentContext();
    // Runs last: the fragment is attached and the wrapper exists before the component is
    // requested.
    inject();
  }

  // Clones the inflater into the component context.
  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater see the component wrapper as their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /**
   * Returns the lazily created component manager for this fragment.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager is set, and the
    // second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call during injection cannot inject a second time.
      injected = true;
      ((HiltFragmentInjector) generatedComponent()).inject((PurchaseHistoryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /** @deprecated Prefer {@link #onAttach(Context)} to this. */
  @Override
  @CallSuper
  public void onAttach(@Nullable Activity activity) {
    super.onAttach(activity);
    // Defensively check that the activity is the same as the previous Context.
    ContextWrapper wrapperContext = componentContext;
    // Only fails when a wrapper already exists for a different activity. The first attach always
    // passes.
    Preconditions.checkState(
        wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // initialize the context ahead of calls to getContext
    initializeComponentContext();
    inject();
  }
}
