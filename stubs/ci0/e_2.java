// Stand-in for Hilt's dagger.hilt.internal.UnsafeCasts under its obfuscated name: a is unsafeCast.
package ci0;

public final class e_2 {
    public static <T> T a(Object obj) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(obj);
    }
}
