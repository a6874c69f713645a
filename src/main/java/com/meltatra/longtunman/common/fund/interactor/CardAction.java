package com.meltatra.longtunman.common.fund.interactor;

import jj0.a_2;
import jj0.b_2;

public enum CardAction {
    SOLVILIX,
    FUND_SAVE,
    SET_AS_PRIMARY_FUND,
    DELETE_CARD;

    public static a_2 getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values() at class load, so new constants are included automatically.
     */
    private static final a_2 ENTRIES = b_2.a(
            values());
}
