/*
 * Converts the article object of the article reading section bottom query. The object has its own
 * fields __typename, id and a nullable vouchers object, plus the fields of an article series
 * fragment. fromJson reads the three own fields, rewinds, and lets ArticleSeriesAdapter.resolve
 * read the whole object a second time. toJson writes the own fields and then the fragment's fields
 * into the same object. The reader must support rewind.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.feed12.ArticleSeriesAdapter
import app.graphql3.ArticleReadingSectionBottomQuery

object VoucherListAdapter : Adapter<ArticleReadingSectionBottomQuery.Article> {
    private val RESPONSE_NAMES = listOf("__typename", "id", "vouchers")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ArticleReadingSectionBottomQuery.Article {
        var __typename: String? = null
        var id: String? = null
        var vouchers: ArticleReadingSectionBottomQuery.Vouchers? = null

        // Any name other than the three listed ends the scan. The rewind afterwards means fields
        // not read here are still seen by the fragment pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // vouchers may be JSON null; RangeAdapter40 wrapped by obj() reads it as a nested
                // object otherwise.
                2 -> vouchers = RangeAdapter40.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val articleSeriesFragment = ArticleSeriesAdapter.resolve(reader, customScalarAdapters)
        // __typename and id are required and are checked in that order after the fragment has been
        // read; vouchers has no such check.
        return ArticleReadingSectionBottomQuery.Article(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            vouchers = vouchers,
            articleSeriesFragment = articleSeriesFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleReadingSectionBottomQuery.Article,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("vouchers")
        // vouchers is written as an explicit null when absent from the model.
        RangeAdapter40.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.vouchers
        )

        // The fragment's fields follow vouchers inside the same object, without a wrapper key.
        ArticleSeriesAdapter.writeValue(writer, customScalarAdapters, value.articleSeriesFragment)
    }
}
