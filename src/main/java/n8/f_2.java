/*
 * Named option with an optional default value and an updater that writes the option into a
 * MessageDigest. Equality and hashCode use only the key string. Within g_2's map, two options with
 * the same key therefore count as one entry even if their defaults or updaters differ. e and f
 * build options with the shared no-op updater, so these options add nothing when g_2 digests its
 * values; a takes an updater from the caller.
 */
package n8;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class f_2 {
    // Contributes nothing to the digest.
    private static final b_2 e = new b_2() {
        @Override
        public void a(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    /**
     * Key bytes, filled in lazily; volatile, so a write is seen by other threads. Two threads may
     * both compute it, and each stores an equal array from the same key and charset.
     */
    private volatile byte[] d;
    private final String c;
    private final Object a;
    private final b_2 b;

    public interface b_2 {
        void a(byte[] keyBytes, Object value, MessageDigest messageDigest);
    }

    private f_2(String key, Object value, b_2 updater) {
        // Glide's checkNotEmpty rejects a null or empty key, and the updater must be non-null, so
        // a bad option fails at construction rather than at digest time.
        this.c = Preconditions.checkNotEmpty(key);
        this.a = value;
        this.b = (b_2) Preconditions.checkNotNull(updater);
    }

    public static f_2 a(String key, Object value, b_2 updater) {
        return new f_2(key, value, updater);
    }

    private static b_2 b() {
        return e;
    }

    // Key bytes are computed once, on first use.
    private byte[] d() {
        if (this.d == null) {
            this.d = this.c.getBytes(e_2.a);
        }
        return this.d;
    }

    public static f_2 e(String key) {
        return new f_2(key, null, b());
    }

    public static f_2 f(String key, Object value) {
        return new f_2(key, value, b());
    }

    /**
     * Returns the default value given at creation; this is null for options made by e.
     */
    public Object c() {
        return this.a;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof f_2) {
            return this.c.equals(((f_2) obj).c);
        }
        return false;
    }

    /**
     * Passes the cached key bytes, the given value and the digest to the updater; with the default
     * updater the digest is left unchanged.
     */
    public void g(Object value, MessageDigest messageDigest) {
        this.b.a(d(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return this.c.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.c + "'}";
    }
}
