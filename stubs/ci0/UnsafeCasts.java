// Stand-in for Hilt's dagger.hilt.internal.UnsafeCasts under the package ci0.
package ci0;

public final class UnsafeCasts {
    public static <T> T unsafeCast(Object obj) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(obj);
    }
}
