// Stand-in for Hilt's dagger.hilt.internal.UnsafeCasts under another name (findOwner and unsafeCast).
package ci0;

public final class ComponentHelper {
    public static <T> T findOwner(Object obj) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(obj);
    }

    public static <T> T unsafeCast(Object obj) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(obj);
    }
}
