/*
 * Builds a ReadingState from an item id and its edited text.
 */
package app.feature.contract;

import app.reading.ReadingState;

public interface EditRequestFactory {
  ReadingState createEditRequest(String id, String editText);
}
