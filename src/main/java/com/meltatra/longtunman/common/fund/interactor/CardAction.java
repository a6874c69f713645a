/*
 * Lists four card actions and exposes them as Kotlin EnumEntries in declaration order.
 */
package com.meltatra.longtunman.common.fund.interactor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardAction {
    SOLVILIX,
    FUND_SAVE,
    SET_AS_PRIMARY_FUND,
    DELETE_CARD;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * The constants exist before this static field runs, so values() returns all four.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(
            values());
}
