/*
 * Injection entry point that fills a SolneTecActivity's dependencies in one call.
 */
package solnetec;

import com.meltatra.longtunman.feature.accountList.solneTec.activity.SolneTecActivity;

public interface SolneTecActivityInjector {
  void injectActivity(SolneTecActivity activity);
}
