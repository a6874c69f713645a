/*
 * Immutable wrapper for one int index, set in the constructor and returned unchanged by getIndex.
 */
package com.meltatra.longtunman.common.base.view;

public final class IndexHolder {

    private final int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
