/*
 * Contract that injects dependencies into a given InterstitialAdActivity.
 */
package app.interstitial;

import com.meltatra.longtunman.feature.interstitialAd.activity.InterstitialAdActivity;

public interface InterstitialAdInjector {
    void inject(InterstitialAdActivity activity);
}
