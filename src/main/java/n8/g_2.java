/*
 * Ordered map from f_2 options to values. b feeds every stored option into a MessageDigest in map
 * index order. c reads a value, or falls back to the option's default. d copies in another set of
 * options, and e and f remove and put entries and return this for chaining. Equality and hashing
 * come from the map, which caches its hash code.
 */
package n8;

import java.security.MessageDigest;

public final class g_2 implements e_2 {

    private final androidx.collection.ArrayMap b = new com.bumptech.glide.util.CachedHashCodeArrayMap();

    private static void g(f_2 option, Object value, MessageDigest messageDigest) {
        option.g(value, messageDigest);
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // Each option's own updater decides what reaches the digest, so options built with the
        // no-op updater leave the digest untouched even though they are stored here.
        for (int i = 0; i < this.b.size(); i++) {
            g((f_2) this.b.keyAt(i), this.b.valueAt(i), messageDigest);
        }
    }

    public Object c(f_2 option) {
        // Uses containsKey rather than a null check, so an option explicitly stored with null
        // returns null instead of its default: f(opt, null) followed by c(opt) gives null even if
        // opt's default is 5.
        return this.b.containsKey(option) ? this.b.get(option) : option.c();
    }

    public void d(g_2 other) {
        // Entries from other replace existing entries with an equal key, meaning the same key
        // string; other itself is unchanged.
        this.b.putAll((androidx.collection.SimpleArrayMap) other.b);
    }

    public g_2 e(f_2 option) {
        this.b.remove(option);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof g_2) {
            return this.b.equals(((g_2) obj).b);
        }
        return false;
    }

    public g_2 f(f_2 option, Object value) {
        this.b.put(option, value);
        return this;
    }

    @Override
    public int hashCode() {
        return this.b.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.b + "}";
    }
}
