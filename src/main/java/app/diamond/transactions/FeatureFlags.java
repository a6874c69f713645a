/*
 * Feature check that always reports enabled, so callers never see false.
 */
package app.diamond.transactions;

public abstract class FeatureFlags {

  public static boolean isEnabled() {
    return true;
  }
}
