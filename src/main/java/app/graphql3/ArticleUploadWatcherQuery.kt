/*
 * Describes one GraphQL query that fetches a single article by id and reads back its upload
 * status, along with the id and status of an attached video or audio. The constructor's articleId
 * is the only variable, and d writes it through ArticleIdInputAdapter. a returns the companion's
 * shared response adapter. c supplies the document text, which the nested result classes mirror.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticleUploadFragment
import app.graphql.adapter.ArticleAdapter5
import app.graphql.adapter.ArticleIdInputAdapter
import app.graphql2.ArticleQuery3
import app.schema.FieldKeys
import com.apollographql.apollo3.api.json.JsonWriter

class ArticleUploadWatcherQuery(val articleId: String) : n4.a1_2<ArticleUploadWatcherQuery.Data> {
    companion object {
        /**
         * Created once for the class and returned by a for every instance, so the response adapter
         * never depends on articleId.
         */
        private val operation: n4.a_2<Data> = n4.b_2.d(ArticleAdapter5, false)

        private val responseFields: n4.r_2 = n4.r_2
            .a_2("data", FieldKeys.queryType)
            .e(ArticleQuery3.articleSelections)
            .c()
    }

    data class Article(
        val __typename: kotlin.String,
        val articleUploadFragment: ArticleUploadFragment
    )

    /**
     * article is nullable, so a response with no matching article still yields a Data with article
     * set to null.
     */
    data class Data(val article: Article?) : n4.a1_2.a_2

    override fun a(): n4.a_2<Data> = operation

    /**
     * Fixed for the class; the value is the same whatever articleId holds.
     */
    override fun b(): String =
        "3449ac991f68fac76a6e82cf3f4c04eb661343e65397a2f7765712345633efec"

    override fun c(): String = QueryText.text

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        ArticleIdInputAdapter.writeValue(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = responseFields

    object QueryText {
        val text: String
            get() =
                "query ArticleUploadWatcher(${'$'}articleId: ID!) { article(id: ${'$'}articleId) { __typename ...ArticleUploadFragment } }  fragment ArticleUploadFragment on Article { id status attachment { __typename ... on ArticleAttachmentVideo { video { id status } } ... on ArticleAttachmentAudio { audio { id status } } } }"
    }

    /**
     * Equality and hashCode rest on articleId alone, so two queries for the same article compare
     * equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleUploadWatcherQuery) return false
        if (articleId != other.articleId) return false
        return true
    }

    override fun hashCode(): Int = articleId.hashCode()

    override fun name(): String = "ArticleUploadWatcher"

    override fun toString(): String =
        "ArticleUploadWatcherQuery(articleId=$articleId)"

}
