/*
 * Lets a generated component inject dependencies into a DiamondPurchasingActivity.
 */
package app.diamond2;

import com.meltatra.longtunman.feature.diamond.purchasing.activity.DiamondPurchasingActivity;

public interface DiamondPurchasingActivityInjector {
  void inject(DiamondPurchasingActivity activity);
}
