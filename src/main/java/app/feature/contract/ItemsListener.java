/*
 * Callback for a load result, either a content id with a count and raw list, or an error string.
 */
package app.feature.contract;

import java.util.List;

public interface ItemsListener {
  void onItemsLoaded(String contentId, int count, List items);
  void onError(String error);
}
