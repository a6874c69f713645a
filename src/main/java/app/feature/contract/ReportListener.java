/*
 * Callback for a report on content, carrying its type and source id.
 */
package app.feature.contract;

public interface ReportListener {
  void onReport(String contentId, String type, String sourceId);
}
