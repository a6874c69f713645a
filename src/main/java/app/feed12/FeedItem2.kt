/*
 * Describes feed item fragment data with an optional article branch holding the article's typename
 * and preview fragment.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment

interface FeedItem2: Fragment.Data {

    val onFeedItemArticle: OnFeedItemArticle?

    data class Article(
        val __typename: String,
        val articlePreviewFragment: ArticlePreviewFragment
    )
    data class OnFeedItemArticle(
        val article: Article
    )
}
