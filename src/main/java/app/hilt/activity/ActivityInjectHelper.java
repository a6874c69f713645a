/*
 * Static setters that write an AnalyticsLogger and a DisplayInfoProvider straight into a
 * BditDialogFragment's fields.
 */
package app.hilt.activity;

import app.analytics.AnalyticsLogger;
import app.ui.display.DisplayInfoProvider;

public abstract class ActivityInjectHelper {

    public static void injectPresenter(BditDialogFragment bditDialogFragment, AnalyticsLogger analyticsLoggerdailyHoroscopePredictionDetailScreen) {

        // Assigns the logger to externalAnalyticsUtil as given, with no null check.
        bditDialogFragment.externalAnalyticsUtil = analyticsLoggerdailyHoroscopePredictionDetailScreen;
    }

    public static void injectRouter(BditDialogFragment bditDialogFragment, DisplayInfoProvider displayInfoProviderdailyHoroscopePredictionDetailScreen) {

        // Assigns the provider to screenManager as given, with no null check.
        bditDialogFragment.screenManager = displayInfoProviderdailyHoroscopePredictionDetailScreen;
    }
}
