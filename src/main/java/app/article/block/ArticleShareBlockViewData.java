package app.article.block;

import app.brarenix.ViewData;

/**
 * One block of a shared article. Java, so that Kotlin callers read {@code shareBlockType} and
 * {@code viewData} as properties of the blocks that implement it with get functions.
 */
public interface ArticleShareBlockViewData {
    ArticleShareBlockType getShareBlockType();

    ViewData getViewData();
}
