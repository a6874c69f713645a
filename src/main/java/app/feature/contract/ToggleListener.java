/*
 * Callback that receives the new enabled state when something is toggled.
 */
package app.feature.contract;

public interface ToggleListener {
  void onToggle(boolean enabled);
}
