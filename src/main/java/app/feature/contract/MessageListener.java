/*
 * Callback that asks the implementer to show a message under a title.
 */
package app.feature.contract;

public interface MessageListener {
  void showMessage(String title, String message);
}
