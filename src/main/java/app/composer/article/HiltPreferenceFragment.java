/*
 * Hilt base layered on StatCollectFragment that injects itself as an ArticleSentimentFragment
 * through the component cast to ScreenInjector. Any subclass must therefore be an
 * ArticleSentimentFragment, or inject() throws ClassCastException. Both onAttach overloads wrap
 * the host context before injecting. The component comes from a lazily built
 * FragmentComponentManager shared through generatedComponent().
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

import app.fragment2.StatCollectFragment;

public abstract class HiltPreferenceFragment extends StatCollectFragment implements
    GeneratedComponentManager<Object> {

  // Guards the lazy creation of componentManager.
  private final Object componentLock = new Object();

  /**
   * Set ahead of the component call, so injection happens at most once even though both onAttach
   * overloads call inject().
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Whether FragmentGetContextFix is disabled; if so, getContext() keeps handing out the wrapper
   * after detach.
   */
  private boolean contextAvailable;

  /**
   * Volatile for the double-checked locking in getComponentManager().
   */
  private volatile FragmentComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked inside componentLock so that only one manager is ever assigned.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a ComponentManager to generate the component. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The ScreenInjector cast fails with ClassCastException unless the generated component
      // implements that interface.
      injected = true;
      ((ScreenInjector) generatedComponent())
          .inject(UnsafeCasts.<ArticleSentimentFragment>unsafeCast(this));
    }
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // Example: with FragmentGetContextFix active and no host yet, both tests hold and null comes
    // back.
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

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated here receive a wrapper bound to this fragment instead of the plain host
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException when a second attach arrives from a different activity than
    // the one behind the stored wrapper.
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
