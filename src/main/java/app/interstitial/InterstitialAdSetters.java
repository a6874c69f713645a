/*
 * Static field injectors for InterstitialAdActivity: one stores AppExecutors in appExecutors, the
 * other RemoteConfigRepository in configProvider. Because the activity is in another package, both
 * fields must be public.
 */
package app.interstitial;

import app.config5.RemoteConfigRepository;
import app.executor2.AppExecutors;

import com.meltatra.longtunman.feature.interstitialAd.activity.InterstitialAdActivity;

public abstract class InterstitialAdSetters {
    public static void setAdListener(InterstitialAdActivity instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void setAdAnalytics(InterstitialAdActivity instance, RemoteConfigRepository configProvider) {
        instance.configProvider = configProvider;
    }
}
