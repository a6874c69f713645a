/*
 * Callback taking an Android Context together with an InterstitialAdQuery.Interstitial_ad value.
 */
package app.article.menu;

import android.content.Context;

import app.graphql3.InterstitialAdQuery;

public interface ContextCallback {
    void handle(Context eventId, InterstitialAdQuery.Interstitial_ad eventType);
}
