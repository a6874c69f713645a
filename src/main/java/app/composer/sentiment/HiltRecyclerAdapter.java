/*
 * Supplies Hilt member injection to a BaseListFragment over FeedItem rows. The first attach lazily
 * builds one FragmentComponentManager, casts its generated component to FragmentInjector and
 * passes this object, cast to DravaVikFragment, to inject. getContext returns a single context
 * wrapper built in ensureContext, and the layout inflater is cloned around a wrapper of the same
 * kind. ViewModel requests go through Hilt's fragment factory, layered over the superclass
 * factory.
 */
package app.composer.sentiment;

import app.composer.article.DravaVikFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.feed.dao.FeedItem;

import app.feature.list.BaseListFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltRecyclerAdapter<DAO extends FeedItem, VH extends RecyclerView.ViewHolder> extends BaseListFragment<DAO, VH> implements GeneratedComponentManager<Object> {
  private ContextWrapper baseContext;

  // When set, getContext() keeps returning the wrapped context even without a host context.
  private boolean contextFlag;

  private void ensureContext() {
    if (baseContext == null) {
      // Only the first call builds the wrapper and a reattach reuses it, which is why
      // onAttach(Activity) compares its activity with the new one.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // The flag is set only inside ensureContext, so if it lets a null host context through,
    // baseContext was already built and is returned rather than wrapping null.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    ensureContext();
    return baseContext;
  }

  /** Gets a scoped component manager for this class. */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on a volatile field: there is at most one manager per fragment, and
    // the lock is taken only while none exists yet.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. This method can be overridden. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  // Injects the members only on the first attach.
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // Throws ClassCastException if UnsafeCasts.a does not return an DravaVikFragment.
      DravaVikFragment uiComponent = (DravaVikFragment) UnsafeCasts.unsafeCast(this);
      injector.inject(uiComponent);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    // If onAttach(Activity) also runs for the same attach, the null check in ensureContext and the
    // injected flag turn that second pass into a no-op.
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Runs before ensureContext because that call sets baseContext; a wrapper from an earlier
    // activity makes this throw IllegalStateException.
    Preconditions.checkState(
        baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
    ensureContext();
    injectIfNeeded();
  }
}
