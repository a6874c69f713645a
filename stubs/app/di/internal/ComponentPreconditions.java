// Stand-in for Hilt's dagger.hilt.internal.Preconditions under another name: checkState is checkState.
package app.di.internal;

public final class ComponentPreconditions {
    public static void checkState(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}
