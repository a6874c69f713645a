/*
 * Describes one GraphQL operation and its wire form: the variables written in d, the query text,
 * and a response adapter built over DataAdapter. A response is read field by field: DataAdapter
 * reads the nullable article, ArticleAdapter reads its id and related range, and the range itself
 * is read by FeedItemRangeAdapter. The accept methods write the same keys in the same order, so
 * data they write reads back through resolve.
 */
package graphql

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedItemRange
import app.graphql3.FeedItemRangeAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import r4.JsonReader
import r4.JsonWriter

/**
 * The feed items related to one article, in one batch (the form FeedRepositoryImpl.getArticleItems
 * builds and reads: article.related.items[].node, each read through the feed item fragment).
 */
data class ArticleItemsQuery(
    val id: String,
    val sizePostTeaserM: PhotoSize,
) : n4.a1_2<ArticleItemsQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        // Both variables are required and written on every call, in declared order; withDefaults
        // has no optional variable to act on.
        Adapters.StringAdapter.toJson(writer.name("id"), customScalarAdapters, id)
        app.adapter2.KeyScalarAdapter.b(writer.name("sizePostTeaserM"), customScalarAdapters, sizePostTeaserM)
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "ArticleItems"

    /** article is null for an unknown id. */
    data class Data(val article: Article?) : n4.a1_2.a_2

    data class Article(val id: String, val related: FeedItemRange)

    companion object {
        const val OPERATION_ID: String = "ArticleItems"

        /**
         * The query aliases related_items as related, before as nextCursor and data as items, so
         * the adapters match the alias names rather than the schema's field names.
         */
        const val DOCUMENT: String =
            "query ArticleItems(\$id: ID!, \$sizePostTeaserM: PhotoSize!) { article(id: \$id) { id related: related_items { nextCursor: before items: data { __typename ...FeedItemFragment } } } }"

        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(DataAdapter, false)

        private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(emptyList<Any>()).c()
    }

    private object DataAdapter : Resolver<Data> {
        override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var article: Article? = null
            while (true) {
                // selectName is given the one key this level reads; any result other than 0 leaves
                // the loop, so keys not in the list end the reading of this object.
                when (reader.selectName(listOf("article"))) {
                    // The nullable wrapper lets a JSON null become a null article instead of
                    // reaching ArticleAdapter.
                    0 -> article = Adapters.nullable(Adapters.obj(ArticleAdapter)).resolve(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(article)
        }

        override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("article")
            Adapters.nullable(Adapters.obj(ArticleAdapter)).accept(writer, customScalarAdapters, value.article)
        }
    }

    private object ArticleAdapter : Resolver<Article> {
        override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Article {
            var id: String? = null
            var related: FeedItemRange? = null
            while (true) {
                // The index follows the list order: 0 for id, 1 for related.
                when (reader.selectName(listOf("id", "related"))) {
                    0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                    1 -> related = Adapters.obj(FeedItemRangeAdapter).resolve(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required: if either was never read, the value comes from n4.f_2.a
            // with that field's name instead of from the response.
            return Article(id ?: n4.f_2.a(reader, "id"), related ?: n4.f_2.a(reader, "related"))
        }

        /**
         * Writes id before related, the same keys resolve looks for.
         */
        override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Article) {
            writer.name("id")
            Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
            writer.name("related")
            Adapters.obj(FeedItemRangeAdapter).accept(writer, customScalarAdapters, value.related)
        }
    }
}
