// Stand-in for Hilt's dagger.hilt.internal.UnsafeCasts under another name: findOwner are unsafeCast.
package app.di.internal;

import dagger.hilt.internal.UnsafeCasts;

public final class ComponentHelper {
    public static <T> T findOwner(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }
}
