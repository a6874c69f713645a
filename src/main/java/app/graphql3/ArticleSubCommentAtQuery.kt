/*
 * Describes a GraphQL query that loads one article's comments from a range positioned at
 * `parentAt`. For each of those comments it also loads a one-item range of replies positioned at
 * `childAt`. The data class holds the query variables, and `d` writes them through
 * `ListQueryInputAdapter`. The companion supplies the operation text, the root field and the
 * response adapter. Parsed responses nest as Data → Article → Comments → Range → Data1 → Comments1
 * → Range1 → Data2.
 */
package app.graphql3

import app.feed12.CommentArticleFragment
import app.graphql.adapter.ArticleWrapperAdapter8
import app.graphql.adapter.ListQueryInputAdapter
import app.graphql2.ArticleCommentsQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

/**
 * The `y0_2`-wrapped values map to the nullable `ID` and `Int` variables in the document. The
 * three `PhotoSize` values are plain properties because the document declares them as required
 * `PhotoSize!`.
 */
data class ArticleSubCommentAtQuery(
    val parentAt: y0_2<String?>,
    val childAt: y0_2<String?>,
    val articleId: y0_2<String?>,
    val limit: y0_2<Int?>,
    val asUser: y0_2<String?>,
    val asPage: y0_2<String?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
) : a1_2<ArticleSubCommentAtQuery.Data> {

    override fun name() = "ArticleSubCommentAt"

    override fun b() = "1ba3c1dbb4d07e2a75c9ee3310d790f61a44c435d5bf06f8a7e876725ef6a3fa"

    override fun c() = OPERATION_DOCUMENT

    override fun a() = RESPONSE_ADAPTER

    override fun e() = RESPONSE_FIELD

    /**
     * `withDefaults` is passed through unchanged, so any handling of default or absent variables
     * is left to `ListQueryInputAdapter`.
     */
    override fun d(
        writer: h_2,
        customScalarAdapters: a0_2,
        withDefaults: Boolean,
    ) {
        ListQueryInputAdapter.toJson(writer, this, customScalarAdapters, withDefaults)
    }

    companion object {
        /**
         * Built once when the companion is initialised, this field names the root "data" with the
         * query type and reuses the root selections of `ArticleCommentsQuery` rather than its own.
         */
        private val RESPONSE_FIELD =
            r_2.a_2("data", FieldKeys.queryType)
                .e(ArticleCommentsQuery.INSTANCE.rootSelections)
                .c()

        /**
         * Obtained once and shared by every instance of this query.
         */
        private val RESPONSE_ADAPTER = ArticleWrapperAdapter8.d()

        // Operation text sent to the server, including all fragments it references.
        val OPERATION_DOCUMENT: String
            get() = "query ArticleSubCommentAt(${'$'}parentAt: ID, ${'$'}childAt: ID, ${'$'}articleId: ID, ${'$'}limit: Int, ${'$'}asUser: ID, ${'$'}asPage: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizeCommentPhotoM: PhotoSize!) { article(id: ${'$'}articleId) { id comments { count count_total range(at: ${'$'}parentAt, limit: ${'$'}limit) { before after data { __typename ...CommentArticleFragment comments { count count_total range(at: ${'$'}childAt, limit: 1) { before after data { __typename ...CommentArticleFragment } } } } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: ${'$'}sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { action } teaser_reactions { actions count } options { hidden } }"
    }

    /**
     * `article` is nullable, so callers must handle a response that has no article.
     */
    data class Data(
        val article: Article?,
    ) : a1_2.a_2

    data class Article(
        val id: String,
        val comments: Comments,
    )

    /**
     * `count` and `count_total` are separate integers. `range` is the page of top-level comments
     * selected by `parentAt` and `limit`.
     */
    data class Comments(
        val count: Int,
        val count_total: Int,
        val range: Range,
    )

    /**
     * `before` and `after` are nullable cursors, and `data` may be empty.
     */
    data class Range(
        val before: String?,
        val after: String?,
        val data: List<Data1>,
    )

    /**
     * Each top-level comment carries the shared `CommentArticleFragment` fields plus its own
     * nested reply list.
     */
    data class Data1(
        val __typename: String,
        val comments: Comments1,
        val commentArticleFragment: CommentArticleFragment,
    )

    data class Comments1(
        val count: Int,
        val count_total: Int,
        val range: Range1,
    )

    /**
     * The document requests this range with `limit: 1` at `childAt`, so `data` is asked for at
     * most one reply.
     */
    data class Range1(
        val before: String?,
        val after: String?,
        val data: List<Data2>,
    )

    /**
     * Replies select no further `comments`, so nesting stops at two levels.
     */
    data class Data2(
        val __typename: String,
        val commentArticleFragment: CommentArticleFragment,
    )
}
