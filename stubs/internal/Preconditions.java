// Stand-in for Hilt's dagger.hilt.internal.Preconditions under the package internal: checkState is checkState.
package internal;

public final class Preconditions {
    public static void checkState(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}
