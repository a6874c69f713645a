/*
 * Describes a GraphQL query that takes no variables and fetches up to 50 article categories, each
 * returned as an ArticleCategoryFragment. The executing layer reads the name, hash id and document
 * text from the overrides. It decodes the reply with the shared companion adapter and uses the
 * root field built from ArticleCategoriesQuery's selections. Data, Article_categories, Range and
 * Data1 nest in the same order as the document's article_categories, range and data levels.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.obj
import app.feed12.ArticleCategoryFragment
import app.graphql.adapter.ArticleCategoriesAdapter
import app.graphql2.ArticleCategoriesQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys

class CategoriesQuery : TerminalOutcome {
    override fun name(): String {
        return "Categories"
    }

    // Hash identifying the operation document
    override fun id(): String {
        return "5ef5437a96839d2c1cd1087d56d04b9ccc47c6252105c53edc94207b92327356"
    }

    override fun queryDocument(): String {
        return Companion.document()
    }

    /**
     * The operation declares no variables, so nothing is written to the writer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    override fun responseAdapter(): Resolver<*> {
        return adapter
    }

    override fun rootField(): ResponseField {
        return responseFields
    }

    /**
     * An instance has no fields, so any two CategoriesQuery instances are equal, and hashCode
     * returns the class's hash to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == CategoriesQuery::class.java
    }

    override fun hashCode(): Int {
        return CategoriesQuery::class.hashCode()
    }

    data class Article_categories(val range: Range)

    data class Data(val article_categories: Article_categories) : TerminalOutcome.Data

    data class Data1(val __typename: String, val articleCategoryFragment: ArticleCategoryFragment)

    data class Range(val data: List<Data1>)

    companion object {
        private val adapter: Resolver<*> = ArticleCategoriesAdapter.obj()

        private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(ArticleCategoriesQuery.INSTANCE.selections).build()

        fun document(): String {
            return "query Categories { article_categories { range(limit: 50) { data { __typename ...ArticleCategoryFragment } } } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }"
        }
    }
}
