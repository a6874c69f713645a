/*
 * Adds a one-time injection step on top of SingleFeedActivity. The constructor registers a context
 * listener that calls the overridden injectSingleFeedActivity. That method reads the component
 * from this object as a GeneratedComponentManager and injects it as a QuestionDetailActivity.
 */
package com.meltatra.longtunman.feature.question.questionDetail.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity;

import questiondetail.QuestionDetailComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class QuestionDetailActivityBase extends SingleFeedActivity {
    /**
     * Separate from any flag in SingleFeedActivity, because this override replaces that method. It
     * is set before the cast, so a repeat call skips the body.
     */
    private boolean injected2 = false;

    /**
     * Package-private: only classes in this package can extend this base.
     */
    QuestionDetailActivityBase() {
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
        if (!injected2) {
            injected2 = true;
            // Throws ClassCastException unless UnsafeCasts.unsafeCast(this) is a GeneratedComponentManager whose generatedComponent result is a
            // QuestionDetailComponent.
            QuestionDetailComponent component = (QuestionDetailComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
            QuestionDetailActivity activity = (QuestionDetailActivity) UnsafeCasts.unsafeCast(this);
            component.injectQuestionDetailActivity(activity);
        }
    }
}
