package apollo.cache;

import app.enums.EnumEntries;
import app.enums.EnumEntriesKt;

public enum CachePolicy {
    CacheFirst,
    CacheOnly,
    NetworkFirst,
    NetworkOnly,
    CacheAndNetwork;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntriesOf(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
