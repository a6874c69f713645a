// Stand-in for Hilt's dagger.hilt.internal.UnsafeCasts under the package internal.
package internal;

public final class UnsafeCasts {
    public static <T> T unsafeCast(Object obj) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(obj);
    }
}
