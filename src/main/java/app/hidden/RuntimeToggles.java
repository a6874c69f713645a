/*
 * Reports a runtime switch that is fixed on: isActive always returns true.
 */
package app.hidden;

public abstract class RuntimeToggles {

    public static boolean isActive() {
        return true;
    }
}
