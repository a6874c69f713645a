// Stand-in for Hilt's dagger.hilt.internal.Preconditions under its obfuscated name: c is checkState.
package ci0;

public final class d_2 {
    public static void c(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}
