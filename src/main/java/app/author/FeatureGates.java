/*
 * Static gate whose isGateOpen check returns true on every call.
 */
package app.author;

public abstract class FeatureGates {

    public static boolean isGateOpen() {
        return true;
    }
}
