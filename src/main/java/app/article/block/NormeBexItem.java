package app.article.block;

import app.brarenix.ViewData;

/**
 * One block of an article's body. Java, so that Kotlin callers read {@code viewData} as a property
 * of the blocks that implement it with get functions.
 */
public interface NormeBexItem {
    ViewData getViewData();

    boolean isActive();
}
