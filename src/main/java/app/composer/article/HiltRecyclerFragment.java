/*
 * Hilt base for a composer list fragment built on BaseListFragment. Each attach builds a context
 * wrapper from the host and then injects the fragment once as a TopicsSummaryFragment, through the
 * component cast to DialogInjector. The component is read from a FragmentComponentManager created
 * on first use under componentLock. Because the wrapper is made from super.getContext(),
 * initializeContext() relies on super.onAttach having run first.
 */
package app.composer.article;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import topic.list2.BaseListFragment;

import app.dravavik.BaseComposerActivity;

public abstract class HiltRecyclerFragment<CS extends BaseComposerActivity.ComposerState> extends BaseListFragment<CS> implements GeneratedComponentManager<Object> {
  // Guards the lazy creation of componentManager.
  private final Object componentLock = new Object();

  /**
   * Set before injecting, so the second of the two onAttach paths finds it true and does nothing.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext() keeps
   * working after detach.
   */
  private boolean contextAvailable;

  /**
   * Volatile, so the lock-free first check never sees a half-built manager.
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
          // Only reached by the first thread to take the lock while the field is still null.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // Example: once attached, super gives a context, so the wrapper is built once and returned on
    // every later call.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    } else {
      initializeContext();
      return contextWrapper;
    }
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

  /** Creates a ComponentManager to generate the component. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Generated component accessed using a ComponentManager.
      ((DialogInjector) generatedComponent())
          .inject(UnsafeCasts.<TopicsSummaryFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a wrapper bound to this fragment, so inflated views see that
      // wrapper.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the same activity the wrapper was built on, or
    // IllegalStateException is thrown.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
