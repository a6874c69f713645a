/*
 * Read access to an item's title, subtitle, enabled flag and URLs, plus a refresh call.
 */
package app.ui.binding;

public interface ItemInfo {
  String getTitle();

  String getSubtitle();

  boolean isEnabled();

  String getUrl();

  String getIconUrl();

  void refresh();
}
