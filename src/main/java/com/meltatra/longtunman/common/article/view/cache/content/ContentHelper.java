/*
 * Abstract class holding one static method, applyContent, which ignores its listener and URL
 * arguments and returns at once.
 */
package com.meltatra.longtunman.common.article.view.cache.content;

public abstract class ContentHelper {

    public static void applyContent(NormeBexSeparatorView.SeparatorListener iv, String imageUrl) {
        // Intentionally does nothing.
    }
}
