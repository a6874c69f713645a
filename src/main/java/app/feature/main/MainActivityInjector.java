/*
 * Injection entry point that fills a MainActivity's dependencies in one call.
 */
package app.feature.main;

import com.meltatra.longtunman.feature.main.activity.MainActivity;

public interface MainActivityInjector {
  void injectActivity(MainActivity activity);
}
