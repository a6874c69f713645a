/*
 * Reports the flag as on: isEnabled returns true with no condition.
 */
package app.constants;

public abstract class FeatureFlags {
  public static boolean isEnabled(){
    return true;
  }
}
