/*
 * Adds Hilt attach handling to a ComposerFragmentBase screen. The first attach wraps the context
 * for this fragment, then injects it once through PresenterStartListener. Component lookup and the
 * default ViewModel factory are delegated to the FragmentInjection helper, so this class keeps no
 * component manager or lock of its own.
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
 * Hilt wrapper over ComposerFragmentBase (the media composer's category edit screen): its
 * component manager hands the app's component to injectOnce.
 */
public abstract class HiltCallbackFragment<CS extends ComposerState> extends ComposerFragmentBase<CS> implements GeneratedComponentManager<Object> {
    /**
     * Created per instance during construction; generatedComponent and
     * getDefaultViewModelProviderFactory both read through it.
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

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overrides the superclass hook, and the injected flag stops the second onAttach overload from
     * injecting again. The casts need a component implementing PresenterStartListener and an
     * instance that is a ComposerCategoryEditFragment.
     */
    @Override
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((PresenterStartListener) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).onPresenterStart((ComposerCategoryEditFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null until the first attach; after a later detach, null comes back only while
        // hasParentContext is false.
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
        // Builds a new wrapper on each call rather than reusing contextWrapper, so inflated views
        // resolve this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Rejects an attach to a second activity, because the cached wrapper would still point at
        // the first.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
