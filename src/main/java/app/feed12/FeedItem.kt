/*
 * Declares the data for the FeedItem fragment: an interface exposing typename, plus five
 * OnFeedItem wrappers that each hold one of Article, Page, Question, Series or User. Each of those
 * pairs its __typename with a fragment object, and Article also carries a nullable Auth made of
 * three permission flags.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment

interface FeedItem : Fragment.Data {
    val typename: String
    data class Article(
        val __typename: String,
        val auth: Auth?,
        val articleContentFragment: ArticleContentFragment
    )

    /**
     * Auth itself may be absent through Article.auth, but when it is present all three flags are
     * non-null.
     */
    data class Auth(
        val can_edit: Boolean,
        val can_delete: Boolean,
        val can_feedback: Boolean
    )

    data class OnFeedItemArticle(
        val article: Article
    )

    data class OnFeedItemPage(
        val page: Page
    )

    data class OnFeedItemQuestion(
        val question: Question
    )

    data class OnFeedItemSeries(
        val series: Series
    )

    data class OnFeedItemUser(
        val user: User
    )

    data class Page(
        val __typename: String,
        val pageAccountWithCoverFragment: PageAccountWithCoverFragment
    )

    data class Question(
        val __typename: String,
        val questionFragment: QuestionFragment
    )

    data class Series(
        val __typename: String,
        val norteViaFragment: NorteViaFragment
    )

    data class User(
        val __typename: String,
        val userAccountWithCoverFragment: UserAccountWithCoverFragment
    )
}
