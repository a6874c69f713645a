/*
 * Callback that reports the end of an operation with a success flag and a message.
 */
package app.feature.contract;

public interface CompletionListener {
  void onFinished(boolean success, String message);
}
