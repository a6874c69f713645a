/*
 * Subclass of ArticleSentimentFragment that replaces its inject() hook so the fragment is injected
 * as an ArticleSentimentEditFragment through SheetInjector. It keeps its own injection flag and
 * context wrapper, which both onAttach overloads reach. It gets the component by casting itself to
 * GeneratedComponentManager.
 */
package app.composer.article;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedViewFragment extends ArticleSentimentFragment {
  /**
   * Private to this class, so it tracks only this override's injection and stops the second
   * onAttach call from repeating it.
   */
  private boolean injected4 = false;

  private ContextWrapper contextWrapper2;

  private boolean contextAvailable2;

  @Override
  protected void inject() {
    if (!injected4) {
      // If this fragment does not implement GeneratedComponentManager, the cast below throws
      // ClassCastException.
      injected4 = true;
      ((SheetInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject(UnsafeCasts.<ArticleSentimentEditFragment>unsafeCast(this));
    }
  }

  private void initializeContext() {
    if (contextWrapper2 == null) {
      // super.getContext() resolves through ArticleSentimentFragment's chain, so the wrapper wraps
      // whatever context that chain returns.
      this.contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextAvailable2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextAvailable2) {
      return null;
    } else {
      initializeContext();
      return contextWrapper2;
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
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach from another activity fails with IllegalStateException.
    Preconditions.checkState(
        contextWrapper2 == null
            || FragmentComponentManager.findActivity(contextWrapper2) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
