/*
 * Gives BusinessTaxInvoiceInfoActivity its Hilt setup: one ActivityComponentManager per instance,
 * created on demand, is the source of the generated component. A listener added in the constructor
 * calls injectActivity when the context is available, and that call casts the component to
 * BusinessTaxInvoiceInjector and injects this activity once. The default view model factory is
 * swapped for Hilt's activity factory. Saved-state handling is prepared in onCreate and released
 * in onDestroy.
 */
package com.meltatra.longtunman.feature.sponsor.business.address.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LocationFragment;

import ob0.BusinessTaxInvoiceInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BusinessAddressBaseActivity extends LocationFragment implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();
    private volatile ActivityComponentManager activityComponent;
    private SavedStateHandleHolder viewModelHolder;
    private boolean injected = false;

    BusinessAddressBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initViewModelState() {
        Application app = getApplication();
        // Without a Hilt-generated application there is no saved-state holder to set up, so
        // viewModelHolder stays null for the activity's whole life.
        if (app instanceof GeneratedComponentManager) {
            viewModelHolder = getActivityComponent().getSavedStateHandleHolder();
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    public final ActivityComponentManager getActivityComponent() {
        // The first check runs without locking, so calls made after the manager exists never take
        // the lock.
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = createActivityComponent();
                }
            }
        }

        return activityComponent;
    }

    /**
     * Protected hook; getActivityComponent calls it at most once per instance and caches the
     * result, so an override is not asked twice.
     */
    protected ActivityComponentManager createActivityComponent() {
        return new ActivityComponentManager(this);
    }

    // Runs member injection only once, when the context first becomes available.
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((BusinessTaxInvoiceInjector) generatedComponent()).injectBusinessTaxInvoiceInfoActivity((BusinessTaxInvoiceInfoActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViewModelState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when onCreate never set a holder up, so clear is called only on a holder this
        // activity obtained.
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
