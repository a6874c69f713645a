/*
 * Contract for reporting screens, purchases, searches, shares, errors and user data to an
 * analytics backend, with each call taking plain strings or simple values.
 */
package app.analytics2;

import app.schema.BookmarkAction;

public interface AnalyticsTracker {
    void logScreen(String screenName, String screenClass);
    void logPurchase(String productId, BookmarkAction action);
    void setUserProperty(String event, String props);
    void logError(String message, String viewModel);
    void setUserId(String userId);
    void logLogin(String id);
    void setFlag(String key, boolean value);
    void setLocation(double x, double y);
    void logAction(String key, String value);
    void logSearch(String query, String type);
    void logShare(String type);
    void logView(String id);

    /**
     * Has a single method, so a lambda can implement it.
     */
    interface AnalyticsCallback {
        void onResult(String result);
    }
}
