/*
 * Wraps ComposerFragmentBase for Hilt. The first attach builds a fragment-bound context wrapper,
 * then injects once by passing the fragment, as a ComposerCategoryFragment, to the component's
 * PresenterInjectListener. The FragmentInjection helper supplies the component and the ViewModel
 * factory. This class owns the context wrapper, the inflater wrapping and the one-time flag.
 */
package app.composer2;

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

import app.dravavik.BaseComposerActivity.ComposerState;

import dravavik.base.ComposerFragmentBase;

/**
 * Hilt wrapper over ComposerFragmentBase (the media composer's category screen): its component
 * manager hands the app's component to injectOnce.
 */
public abstract class HiltListFragment<CS extends ComposerState> extends ComposerFragmentBase<CS> implements GeneratedComponentManager<Object> {
    /**
     * One helper per fragment, built at construction, that generatedComponent and
     * getDefaultViewModelProviderFactory both delegate to.
     */
    private final FragmentInjection injection = new FragmentInjection(this);

    @Override
    public final Object generatedComponent() {
        return injection.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return injection.viewModelFactory(super.getDefaultViewModelProviderFactory());
    }

    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    private boolean injected;

    /**
     * Creates the wrapper at most once per instance; later attaches reuse it, which is why
     * onAttach(Activity) checks the activity.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs from both onAttach overloads but injects only on the first. A component lacking
     * PresenterInjectListener, or an instance that is not a ComposerCategoryFragment, ends in
     * ClassCastException.
     */
    @Override
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((PresenterInjectListener) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).onPresenterInject((ComposerCategoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: a fresh fragment has no base context and hasParentContext false, so this
        // returns null instead of wrapping a null context.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Fails with IllegalStateException if the fragment is attached again to a different
        // activity than the one its cached wrapper found.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
