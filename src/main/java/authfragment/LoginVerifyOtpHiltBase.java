/*
 * Lazily builds a Hilt FragmentComponentManager for a LoginVerifyOTPFragment subclass and uses its
 * component both to inject the fragment and to wrap the contexts the fragment hands out. Either
 * onAttach overload creates the wrapped context first and then injects, with flags making later
 * calls no-ops. getContext, onGetLayoutInflater and the view model factory route through Hilt
 * helpers. Reattaching to a different activity fails a state check.
 */
package authfragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment2.StatCollectFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.meltatra.longtunman.feature.auth.fragment.LoginVerifyOTPFragment;

/**
 * Hilt base for the OTP verification fragment: wraps its context and injects it once on attach.
 */
public abstract class LoginVerifyOtpHiltBase extends StatCollectFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean contextChecked;

    private final Object componentLock = new Object();
    /**
     * Read without the lock on the fast path, hence volatile; getComponentManager creates it at
     * most once.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    private void initContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once, together with the wrapper; while false, getContext reports null
            // whenever the base context is null.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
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

    protected void injectIfNeeded() {
        if (!injected) {
            // Marked before the injector is called, so a later onAttach call sees it set and skips
            // injection.
            injected = true;
            ((LoginVerifyOtpInjector) generatedComponent()).injectLoginVerifyOtp(((LoginVerifyOTPFragment) UnsafeCasts.unsafeCast(this)));
        }
    }


    @Override
    public Context getContext() {
        // Example: detached fragment, base context null, flag true; this check passes and the
        // earlier wrapper is returned instead of null.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContextIfNeeded();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a context wrapped for this fragment, so views inflated
        // through the clone get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Only a wrapper from an earlier attach is checked: it must resolve to this same activity,
        // otherwise the check fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectIfNeeded();
    }
}
