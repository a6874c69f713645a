/*
 * Layers a one-time injection step over SingleFeedActivity. The constructor registers a context
 * listener that calls the overridden injectSingleFeedActivity. That method obtains the component
 * from this object as a GeneratedComponentManager and injects it as a FeedVouchersActivity.
 */
package com.meltatra.longtunman.feature.reservation.feed.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity;

import app.vouchers.feed.FeedVouchersInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FeedVouchersActivityBase extends SingleFeedActivity {
    /**
     * A separate flag from any in SingleFeedActivity, since this override replaces that method. It
     * is set before the cast, so a repeat call skips the body.
     */
    private boolean injected3 = false;

    /**
     * Package-private: subclasses must be in this package.
     */
    FeedVouchersActivityBase() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectSingleFeedActivity();
            }
        });
    }

    // Injects this activity through the component once, when the context becomes available.
    @Override
    protected void injectSingleFeedActivity() {
        if (!injected3) {
            injected3 = true;
            // Throws ClassCastException unless UnsafeCasts.unsafeCast(this) is a GeneratedComponentManager whose generatedComponent result is a
            // FeedVouchersInjector.
            FeedVouchersInjector component = (FeedVouchersInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
            FeedVouchersActivity activity = (FeedVouchersActivity) UnsafeCasts.unsafeCast(this);
            component.inject(activity);
        }
    }
}
