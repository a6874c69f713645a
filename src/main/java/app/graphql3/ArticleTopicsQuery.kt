/*
 * Describes one GraphQL query that fetches a page of an article's topics, along with the immutable
 * result types its response decodes into. The query holds the article id and two Optional paging
 * inputs. serializeVariables passes them to ArticleIdVariablesAdapter, document() returns
 * queryText, and adapter() returns the shared parser. A parsed response nests as Data, then
 * Article, then Topics, then Range, then a list of ArticleTopicsNode, each wrapping a
 * TopicMenuFragment. Every class compares and hashes by all of its properties, so two queries with
 * equal inputs are equal.
 */
package app.graphql3

import app.feed12.TopicMenuFragment
import app.graphql.adapter.ArticleFieldAdapter
import app.graphql.adapter.ArticleIdVariablesAdapter
import app.schema.FieldKeys
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * articleId fills the required $articleId: ID! variable, while before and limit fill the optional
 * $before and $limit passed to range(limit:, before:). Equality compares the Optional wrappers
 * themselves, not only the values inside them.
 */
class ArticleTopicsQuery(
    val articleId: String,
    val before: Optional<String?>,
    val limit: Optional<Int>
) : Query<ArticleTopicsQuery.Data> {
    /**
     * The adapter is ArticleFieldAdapter wrapped by obj(). It is built once in the companion and
     * shared by every instance.
     */
    override fun adapter(): Adapter<Data> = cacheOptions
    override fun id(): String = "bbb76fb04b2c8d738287a8d4f692cac9ff08974f2a05bd7c8a8c7076d405c17b"
    override fun document(): String = queryText()
    /**
     * Writing variables is fully delegated, and withDefaults is handed through unchanged for
     * ArticleIdVariablesAdapter to act on.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) =
        ArticleIdVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)

    /**
     * The root field is named data on FieldKeys.queryType. Its selections come from
     * app.graphql2.ArticleTopicsQuery, so they must stay in step with queryText.
     */
    override fun rootField(): CompiledField = responseFields

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ArticleTopicsQuery

        if (articleId != other.articleId) return false
        if (before != other.before) return false
        if (limit != other.limit) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing folds the same three fields as equals, in the same order, with factor 31. This
        // keeps equal queries hashing alike.
        var result = articleId.hashCode()
        result = 31 * result + before.hashCode()
        result = 31 * result + limit.hashCode()
        return result
    }

    override fun name(): String {
        return "ArticleTopics"
    }

    override fun toString(): String {
        return "ArticleTopicsQuery(articleId=$articleId, before=$before, limit=$limit)"
    }

    /**
     * article is null when the response carries no article for the id, and hashCode then returns
     * 0.
     */
    class Data(
        public val article: Article?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as Data

            if (article != other.article) return false

            return true
        }

        override fun hashCode(): Int {
            return article?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(article=$article)"
        }
    }

    class Article(
        public val id: String,
        public val topics: Topics
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as Article

            if (id != other.id) return false
            if (topics != other.topics) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + topics.hashCode()
            return result
        }

        override fun toString(): String {
            return "Article(id=$id, topics=$topics)"
        }
    }

    class Topics(
        public val range: Range
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as Topics

            if (range != other.range) return false

            return true
        }

        override fun hashCode(): Int {
            return range.hashCode()
        }

        override fun toString(): String {
            return "Topics(range=$range)"
        }
    }

    /**
     * before is read from the before field of range and may be null. data keeps the response's
     * list order, and list equality is order-sensitive.
     */
    class Range(
        public val before: String?,
        public val data: List<ArticleTopicsNode>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as Range

            if (before != other.before) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            // A null before hashes as 0 before data is mixed in. For example, before = null gives
            // 31 * 0 + data.hashCode(), which is just data.hashCode().
            var result = before?.hashCode() ?: 0
            result = 31 * result + data.hashCode()
            return result
        }

        override fun toString(): String {
            return "Range(before=$before, data=$data)"
        }
    }

    /**
     * typename holds the __typename requested beside the fragment spread, and it takes part in
     * equality and hashing.
     */
    class ArticleTopicsNode(
        public val typename: String,
        public val topicMenuFragment: TopicMenuFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ArticleTopicsNode

            if (typename != other.typename) return false
            if (topicMenuFragment != other.topicMenuFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + topicMenuFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data1(__typename=$typename, topicMenuFragment=$topicMenuFragment)"
        }
    }

    companion object {
        /**
         * TopicMenuFragment is sent after the operation and selects id, name, stat_target and
         * status on Topic. Any field change here must agree with the selections behind
         * responseFields and with the parsing adapter.
         */
        fun queryText(): String = "query ArticleTopics(\$articleId: ID!, \$before: ID, \$limit: Int) { article(id: \$articleId) { id topics { range(limit: \$limit, before: \$before) { before data { __typename ...TopicMenuFragment } } } } }  fragment TopicMenuFragment on Topic { id name stat_target status }"

        private val cacheOptions: Adapter<Data> =
            ArticleFieldAdapter.obj()

        private val responseFields: CompiledField =
            CompiledField.Builder("data", FieldKeys.queryType)
                .selections(app.graphql2.ArticleTopicsQuery.INSTANCE.getSelections())
                .build()
    }
}
