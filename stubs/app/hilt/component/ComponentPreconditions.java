// Stand-in for Hilt's dagger.hilt.internal.Preconditions under another name: check, checkState are checkState.
package app.hilt.component;

public final class ComponentPreconditions {
    public static void check(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }

    public static void checkState(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}
