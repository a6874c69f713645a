/*
 * Declares the single callback that receives a DraftActivity for injection.
 */
package app.draft.inject;

import com.meltatra.longtunman.feature.draft.activity.DraftActivity;

public interface DraftActivityInjector {
    void injectDraftActivity(DraftActivity activity);
}
