// Stand-in for Hilt's dagger.hilt.internal.Preconditions under another name.
package app.hilt.internal;

import dagger.hilt.internal.Preconditions;

public final class ComponentPreconditions {
    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
