/*
 * Holds an article's id and status, its creator, and an optional bookmark and sponsor review as
 * read-only data, with each nested class keeping only the fields the fragment selects.
 */
package app.feed12

import app.schema.ArticleStatus
import app.schema.BookmarkAction
import app.schema.SponsorReviewStatusEnum
import com.apollographql.apollo3.api.Fragment

data class ArticleFeedInfo(
    val id: String,
    val status: ArticleStatus,
    val bookmark: Bookmark?,
    val creator: Creator,
    val sponsorReviewArticle: SponsorReviewArticle?,
) : Fragment.Data {
    data class Bookmark(
        val action: BookmarkAction,
    )

    data class Creator(
        val __typename: String,
        val accountFragment: AccountData,
    )

    data class SponsorReviewArticle(
        val status: SponsorReviewStatusEnum,
    )
}
