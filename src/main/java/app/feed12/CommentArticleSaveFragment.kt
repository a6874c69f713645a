/*
 * Bundles a comment article fragment with an Article wrapper that holds a typename and an article
 * fragment.
 */
package app.feed12

data class CommentArticleSaveFragment(
    val __typename: String,
    val article: Article,
    val commentArticleFragment: CommentArticleFragment
) : n4.n0_2.a_2 {
    data class Article(
        val __typename: String,
        val articleFragment: ArticleFragment
    )
}
