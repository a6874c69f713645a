/*
 * Single-method callback that takes a SelbeZoActivity through injectSelbeZoActivity.
 */
package selbezo;

import com.meltatra.longtunman.feature.feed.selbeZo.activity.SelbeZoActivity;

public interface SelbeZoActivityInjector {
    void injectSelbeZoActivity(SelbeZoActivity activity);
}
