/*
 * Injection interface whose one method takes a CreateShareActivity.
 */
package app.share.inject;

import com.meltatra.longtunman.feature.share.createShare.activity.CreateShareActivity;

public interface ShareActivityInjector {
    void inject(CreateShareActivity activity);
}
