/*
 * isEnabled reads no state and always returns true.
 */
package menu.category;

public abstract class FeatureFlags {

    public static boolean isEnabled(){return true;}

}
