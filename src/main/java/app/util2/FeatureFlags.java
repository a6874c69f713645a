/*
 * Single flag query; isEnabled returns true in every case.
 */
package app.util2;

public abstract class FeatureFlags {
  public static boolean isEnabled() { return true; }
}
