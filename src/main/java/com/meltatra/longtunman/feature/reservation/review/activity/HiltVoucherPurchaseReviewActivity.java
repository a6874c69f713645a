/*
 * Hooks Hilt member injection into the abstract base of the voucher purchase review screen.
 * Because the constructor only registers a listener, inject() runs once a context is available,
 * pulling the component through the lazily created componentManager() and injecting this as a
 * VoucherPurchaseReviewActivity. onCreate takes the saved-state holder from that manager and
 * onDestroy clears it; the default ViewModel factory is wrapped by DefaultViewModelFactories.
 */
package com.meltatra.longtunman.feature.reservation.review.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.base2.LocationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import voucherreview.VoucherPurchaseReviewInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltVoucherPurchaseReviewActivity extends LocationFragment implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder viewModelHolder;

    /**
     * Volatile so a thread skipping the lock in componentManager() never sees a partly built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Makes inject() a one-time step per instance, no matter how often the context callback fires.
     */
    private boolean injected = false;

    HiltVoucherPurchaseReviewActivity() {
        registerOnContextAvailableListener();
    }

    // Injection is deferred until the activity has a context.
    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * The holder stays null unless the application is an GeneratedComponentManager; onDestroy
     * relies on that null check.
     */
    private void initViewModelHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // This call may be the one that first creates the component manager, if nothing asked
            // for it earlier.
            viewModelHolder = componentManager().getSavedStateHandleHolder();
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking on componentLock: at most one manager is created, and reads after
     * creation take no lock.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Setting the flag first means a nested or repeated call returns without injecting again,
        // even if this injection throws.
        if (!injected) {
            injected = true;
            ((VoucherPurchaseReviewInjector) generatedComponent()).inject((VoucherPurchaseReviewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Every default ViewModel factory is the superclass default wrapped by
     * DefaultViewModelFactories.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Holder setup follows super.onCreate, so it is not in place during the superclass's own
        // onCreate.
        super.onCreate(savedInstanceState);
        initViewModelHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
