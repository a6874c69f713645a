/*
 * Gives indexed access to ViewData items, their count, and one text value.
 */
package com.meltatra.longtunman.common.article.view.cache.content;

import app.brarenix.ViewData;

public interface ContentSource {
    ViewData getContentItem(int index);
    int getContentCount();
    String getContentText();
}
