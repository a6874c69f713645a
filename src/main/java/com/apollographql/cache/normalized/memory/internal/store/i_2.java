package com.apollographql.cache.normalized.memory.internal.store;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Five constants, each fixed with a wasEvicted flag: true for COLLECTED, EXPIRED and SIZE, false
 * for EXPLICIT and REPLACED.
 */
public enum i_2 {
    EXPLICIT(false),
    REPLACED(false),
    COLLECTED(true),
    EXPIRED(true),
    SIZE(true);

    /**
     * Built once from values(), so the entries keep declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean wasEvicted;

    i_2(boolean wasEvicted) {
        this.wasEvicted = wasEvicted;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final boolean getWasEvicted() {
        return wasEvicted;
    }
}
