/*
 * Declares how a component injects a splash screen activity's fields.
 */
package splashscreen;

import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity;

public interface SplashScreenInjector {
    void inject(SplashScreenActivity splashScreenActivity);
}
