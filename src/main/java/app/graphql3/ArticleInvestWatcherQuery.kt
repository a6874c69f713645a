/*
 * Defines the ArticleInvestWatcher GraphQL query, which fetches one article by id with its
 * investment security, sentiment, financials, creator account and teaser title. The caller
 * supplies the article id and two photo sizes. serializeVariables writes these into $articleId,
 * $sizeProfilePhotoS and $sizeProfilePhotoM. The shared adapter reads the response into Data. The
 * text, id, adapter and selection tree are held in the companion, so every instance shares them
 * and only the variables differ.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticleInvestFragment
import app.graphql.adapter.ArticleAdapter7
import app.graphql.adapter.ArticleInputAdapter5
import app.graphql2.ArticleQuery9
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

class ArticleInvestWatcherQuery(
    val articleId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : TerminalOutcome {
    override fun name(): String = "ArticleInvestWatcher"

    override fun document(): String = document

    override fun id(): String = operationId

    override fun adapter(): Resolver<Data> = adapter

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Passes this instance itself, so the adapter reads the three variables from its
        // properties; withDefaults is forwarded unchanged.
        ArticleInputAdapter5.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun rootField(): ResponseField = responseFields

    /**
     * Two queries are equal only when all three variables match, so separately built queries for
     * the same article and sizes count as the same operation, for example as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleInvestWatcherQuery) return false
        if (articleId != other.articleId) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        return true
    }

    /**
     * Combines the same values that equals compares, so equal queries hash alike: (31 *
     * hash(articleId) + hash(S)) * 31 + hash(M), with Int overflow wrapping silently.
     */
    override fun hashCode(): Int {
        var result = articleId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        return result
    }

    override fun toString(): String =
        "ArticleInvestWatcherQuery(articleId=$articleId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

    /**
     * article is nullable, so callers must handle a response that carries no article.
     */
    data class Data(
        val article: Article?
    ) : TerminalOutcome.TerminalOutcomeKey

    data class Article(
        val __typename: String,
        val articleInvestFragment: ArticleInvestFragment
    )

    companion object {
        /**
         * Both photo sizes are used in the Page and User account fragments, so each creator photo
         * is requested twice, under the aliases sizeS and sizeM.
         */
        val document: String =
            "query ArticleInvestWatcher(\$articleId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { article(id: \$articleId) { __typename ...ArticleInvestFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleInvestFragment on Article { id stat_target published_time invest { invest_security { id } invest_sentiment financials_updated_time financials { __typename ... on FinancialsStock { previous_close } ... on FinancialsETF { previous_close } } } creator { __typename ...AccountFragment } teaser { title } }"

        const val operationId: String =
            "488efe2bf7ab80056ed2a9e05c564f96cf607cb93c4082dd7fd7e7e26668d547"

        private val adapter = Adapters.wrap(ArticleAdapter7, false)

        /**
         * Built once from the query root type and ArticleQuery9's selections; rootField returns
         * this same object on every call.
         */
        private val responseFields =
            ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(ArticleQuery9.INSTANCE.selections).build()
    }
}
