/*
 * Declares the model types for a feed item fragment. Article and Article1 have the same shape, and
 * each is wrapped by its own type-condition holder.
 */
package app.feed12

import app.coroutine.context.ContextStatus

interface FeedItemFragment : ContextStatus.Key {
    data class Article(
        val __typename: String,
        val articlePreviewFragment: ArticlePreviewFragment
    )

    /**
     * Article1 has the same fields as Article but is a distinct type. It is held only by
     * OnFeedItemArticleSponsor.
     */
    data class Article1(
        val __typename: String,
        val articlePreviewFragment: ArticlePreviewFragment
    )

    data class OnFeedItemArticle(
        val article: Article
    )

    data class OnFeedItemArticleSponsor(
        val article: Article1
    )
}
