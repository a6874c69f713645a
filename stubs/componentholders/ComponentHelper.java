// Stand-in for Hilt's dagger.hilt.internal.UnsafeCasts under another name: unwrapActivity are unsafeCast.
package componentholders;

import dagger.hilt.internal.UnsafeCasts;

public final class ComponentHelper {
    public static <T> T unwrapActivity(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }
}
