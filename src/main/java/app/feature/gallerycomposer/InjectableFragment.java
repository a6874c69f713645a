/*
 * Hilt base for list fragments: it wraps the fragment's Context so lookups go through a
 * FragmentComponentManager, and it injects dependencies once on attach. Both onAttach overloads
 * create the context wrapper first and then call injectOnce. injectOnce casts the generated
 * component to GalleryComposerFragmentInjector and passes it this fragment cast to
 * GalleryComposerFragment. The component manager is built lazily under a lock and is reached
 * through generatedComponent. getContext, layout inflation and the default ViewModel factory all
 * route through Hilt's wrappers.
 */
package app.feature.gallerycomposer;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.meltatra.longtunman.feature.galleryComposer.fragment.GalleryComposerFragment;

import app.feed.dao.FeedItem;
import app.fragment2.BaseListFragment;
import app.ui.grouped.RecyclableHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment<DAO extends FeedItem, VH extends RecyclerView.ViewHolder & RecyclableHolder> extends BaseListFragment<DAO, VH> implements GeneratedComponentManagerHolder {
  // ContextWrapper lifecycle
  private ContextWrapper contextWrapper;
  /**
   * Set together with the wrapper; it is true when Hilt's getContext fix is disabled, which lets
   * getContext keep returning the wrapper after super.getContext() becomes null.
   */
  private boolean hasContextBase;

  /**
   * Creates the wrapper only on first need; later calls keep the first wrapper and flag, even if
   * the base context changes.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Component lifecycle
  private volatile FragmentComponentManager componentManager;
  /**
   * Guards the one-time creation of componentManager in componentManager().
   */
  private final Object componentLock = new Object();

  // Injection lifecycle
  private boolean injected = false;

  // Generated component access
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Context lifecycle
  @Override
  public Context getContext() {
    // With no base context and the fix enabled, a detached fragment reports null instead of
    // returning the old wrapper.
    if (super.getContext() == null && !hasContextBase) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt can supply ViewModel instances to this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt wrapper so that views inflated here can reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read skip the lock once it is
    // set, and the second check inside the lock stops two threads from each building a manager.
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

  /**
   * The injected flag makes repeated attach calls, through either overload, inject at most once
   * per instance.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((GalleryComposerFragmentInjector) generatedComponent()).injectFragment((GalleryComposerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Legacy onAttach(Activity)
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = this.contextWrapper;
    // Rejects a second attach to a different activity, because the wrapper and the injected fields
    // stay tied to the first one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectOnce();
  }
}
