/*
 * Groups the article fragment data classes: Article and Article1 share one shape, and
 * OnFeedItemArticle and OnFeedItemArticleSponsor wrap them respectively.
 */
package app.feed12

interface FeedItemFragments : n4.n0_2.a_2 {
    data class Article(
        val __typename: String,
        val articlePreviewFragment: ArticlePreviewFragment
    )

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
