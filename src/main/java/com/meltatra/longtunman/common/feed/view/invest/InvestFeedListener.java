/*
 * Adds no methods and joins the two stock-page article view listeners into one type.
 */
package com.meltatra.longtunman.common.feed.view.invest;

public interface InvestFeedListener extends FeedStockPageArticleSeeMoreView.Listener,
        FeedStockPageArticlePreviewView.Listener {
}
