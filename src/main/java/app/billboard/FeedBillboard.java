/*
 * Adds no members; it only inherits the ActivityLogView.ActivityLogListener callbacks.
 */
package app.billboard;

import app.feed10.ActivityLogView;

public interface FeedBillboard extends ActivityLogView.ActivityLogListener {
}
