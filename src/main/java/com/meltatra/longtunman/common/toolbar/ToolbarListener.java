/*
 * One callback, setTitle2, which takes a single title string and returns nothing.
 */
package com.meltatra.longtunman.common.toolbar;

public interface ToolbarListener {

    void setTitle2(String title2);
}
