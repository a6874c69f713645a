/*
 * Hilt attachment layer over CategoryMenuListFragment for a concrete subclass that must be
 * CategoryMenuSelectionFragment. It holds no component manager of its own. Injection casts this to
 * GeneratedComponentManager and asks that component for FragmentHostInjector, so the class
 * hierarchy must provide that interface or the cast fails at runtime. Either onAttach overload
 * builds the context wrapper and injects once. getContext and the layout inflater expose
 * component-aware wrappers.
 */
package app.composer.options;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import com.meltatra.longtunman.feature.category.fragment.CategoryMenuListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class InjectableCategoryMenuFragment extends CategoryMenuListFragment {
    /**
     * Captured with the wrapper; when false, getContext returns null once the base context is
     * gone.
     */
    private boolean contextRetained;
    private ContextWrapper contextWrapper;
    /**
     * Set before injecting and never reset, so injection runs at most once.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // com.meltatra.longtunman.feature.category.fragment.CategoryMenuListFragment
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentHostInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragmentHost((CategoryMenuSelectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, no wrapper can be built, so null is returned.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper bound to this fragment in place of the plain inflater
        // context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Lets the first attach pass while the wrapper is null; later, a wrapper from another
        // activity throws IllegalStateException before it can be reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
