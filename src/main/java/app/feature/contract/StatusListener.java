/*
 * Exposes a status string and receives changes as an enabled flag plus a message.
 */
package app.feature.contract;

public interface StatusListener {
  String getStatus();
  void onStatusChanged(boolean enabled, String message);
}
