/*
 * Injection entry point that fills a DiamondSendListActivity's dependencies in one call.
 */
package diamond2;

import com.meltatra.longtunman.feature.diamond.sendList.activity.DiamondSendListActivity;

public interface DiamondSendListInjector {
  void injectActivity(DiamondSendListActivity activity);
}
