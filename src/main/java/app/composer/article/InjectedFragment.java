/*
 * Base for the category edit screen that takes its component and default ViewModel factory from a
 * FragmentInjection instead of keeping a component manager. It overrides the parent's inject()
 * hook. After each attach builds the context wrapper, inject() runs once, casting the component to
 * ItemInjector and this fragment to ArticleCategoryEditFragment.
 */
package app.composer.article;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.di.FragmentInjection;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import composer.ComposerBaseFragment;

import app.dravavik.BaseComposerActivity;

/**
 * The category edit screen's Hilt base: its component manager hands the app's component to inject().
 */
public abstract class InjectedFragment<CS extends BaseComposerActivity.ComposerState> extends ComposerBaseFragment<CS> implements GeneratedComponentManager<Object> {
  /**
   * Created with the fragment and held in a final field; both generatedComponent() and the
   * ViewModel factory come from it.
   */
  private final FragmentInjection injection = new FragmentInjection(this);

  @Override
  public final Object generatedComponent() {
    return injection.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes super's default factory to the injection helper and returns whatever factory the
    // helper gives back.
    return injection.viewModelFactory(super.getDefaultViewModelProviderFactory());
  }
  /**
   * Set before the component call, so the second onAttach overload does not inject again.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  private boolean contextAvailable;

  @Override
  protected void inject() {
    if (!injected) {
      // Casting this to GeneratedComponentManager lands on generatedComponent() above, so the
      // component still comes from the injection field.
      injected = true;
      ((ItemInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject(UnsafeCasts.<ArticleCategoryEditFragment>unsafeCast(this));
    }
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextAvailable) {
      return null;
    } else {
      initializeContext();
      return contextWrapper;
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
      // Clones the inflater onto a wrapper bound to this fragment, for the views it inflates.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach from a different activity than the wrapper's fails with
    // IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
