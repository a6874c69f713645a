/*
 * Builds a GraphQL query that watches an article's engagement (reactions, diamonds, comment and
 * bookmark counts, share clicks) for an optional acting user or page. A runtime reads the id,
 * document and name, calls marshal to write the variables through ArticleVariablesAdapter3, and
 * decodes responses with the companion's shared adapter into the nested Data classes. The response
 * field tree comes from selections held by ArticleQuery7. Equality and hashing cover all three
 * variables, so queries with the same inputs compare equal.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticleReactionFragment
import app.feed12.ArticleTeaserReactionFragment
import app.graphql.adapter.ArticleAdapter3
import app.graphql.adapter.ArticleVariablesAdapter3
import app.graphql2.ArticleQuery7
import app.schema.BookmarkAction
import app.schema.FieldKeys
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * articleId fills the required $articleId, while asUser and asPage feed the as_user and as_page
 * arguments of both the reaction and auth fields in the document.
 */
class ArticleEngagementWatcherQuery(
    val articleId: String,
    val asUser: Optional2<String>,
    val asPage: Optional2<String>
) : TerminalOutcome {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun marshal(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // withDefaultValues is passed through unchanged, so the adapter decides how absent
        // optional variables are written.
        ArticleVariablesAdapter3.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Resolver<Data> = adapter

    override fun responseFields(): ResponseField {
        return data_FIELD
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleEngagementWatcherQuery) return false
        if (this.articleId != other.articleId) return false
        if (this.asUser != other.asUser) return false
        if (this.asPage != other.asPage) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals checks, in the same order and with a
        // multiplier of 31, so equal queries always produce equal hashes.
        return ((articleId.hashCode() * 31 + asUser.hashCode()) * 31 + asPage.hashCode())
    }

    override fun toString(): String {
        return "ArticleEngagementWatcherQuery(articleId=${articleId}, asUser=${asUser}, asPage=${asPage})"
    }

    companion object {
        /**
         * The fixed identifier returned by id(), kept separate from the document text.
         */
        const val OPERATION_ID: String =
            "605cc89fbaa22ff478f9fbadc832fc24991ecefea35ca1ecb7d4d193433ad929"

        /**
         * The getter rebuilds the string on each access, and ${'$'} yields a literal dollar sign
         * so GraphQL variables are not treated as Kotlin templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "query ArticleEngagementWatcher(${'$'}articleId: ID!, ${'$'}asUser: ID, ${'$'}asPage: ID) { article(id: ${'$'}articleId) { __typename id ...ArticleTeaserReactionFragment ...ArticleReactionFragment diamonds comments { count_total } bookmark_count bookmark { action } allStat: stat(mode: all) { click { share } } } }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleReactionFragment on Article { reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { __typename ...ReactionFragment } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_analyze can_boost can_diamond can_engage } options { can_comment } }"

        const val OPERATION_NAME: String = "ArticleEngagementWatcher"

        // Response adapter for the Data object, built with the default buffering setting
        private val adapter: Resolver<Data> = Adapters.adapter(ArticleAdapter3)

        /**
         * Built once with the companion: a root "data" field on the query type that carries the
         * article selections.
         */
        private val data_FIELD: ResponseField = ResponseField.Builder(
            "data", FieldKeys.queryType,
        ).selections(ArticleQuery7.INSTANCE.articleSelections)
            .build()
    }

    /**
     * article is nullable, so callers must handle a response that has no article.
     */
    data class Data(val article: Article?) : TerminalOutcome.TerminalOutcomeKey

    /**
     * Both fragment objects are non-null because their type conditions are on Article itself.
     */
    data class Article(
        val __typename: String,
        val id: String,
        val diamonds: Int,
        val comments: Comments,
        val bookmark_count: Int,
        val bookmark: Bookmark?,
        val allStat: AllStat?,
        val articleTeaserReactionFragment: ArticleTeaserReactionFragment,
        val articleReactionFragment: ArticleReactionFragment
    )

    data class Comments(val count_total: Int)

    data class Bookmark(val action: BookmarkAction)

    data class AllStat(val click: Click)

    /**
     * share is nullable, unlike the other counts in this tree.
     */
    data class Click(val share: Int?)
}
