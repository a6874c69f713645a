/*
 * Models an article's comments as two nested pages. Each page has count, count_total, before/after
 * cursors and a data list, and every entry pairs a __typename with a CommentArticleFragment.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment

data class ArticleCommentsFragment(
    val id: String,
    val comments: Comments,
) : Fragment.Data {
    data class Comments(
        val count: Int,
        val count_total: Int,
        val range: Range,
    )

    data class Range(
        val before: String?,
        val after: String?,
        val data: List<Data>,
    )

    data class Comments1(
        val count: Int,
        val count_total: Int,
        val range: Range1,
    )

    data class Range1(
        val before: String?,
        val after: String?,
        val data: List<Data1>,
    )

    data class Data(
        val __typename: String,
        val comments: Comments1,
        val commentArticleFragment: CommentArticleFragment,
    )

    /**
     * Data1 has no comments field, so nesting stops at the second level.
     */
    data class Data1(
        val __typename: String,
        val commentArticleFragment: CommentArticleFragment,
    )
}
