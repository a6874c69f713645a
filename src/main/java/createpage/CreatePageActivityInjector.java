/*
 * Single-method callback that takes a CreatePageActivity through injectCreatePageActivity.
 */
package createpage;

import com.meltatra.longtunman.feature.createPage.activity.CreatePageActivity;

public interface CreatePageActivityInjector {
    void injectCreatePageActivity(CreatePageActivity activity);
}
