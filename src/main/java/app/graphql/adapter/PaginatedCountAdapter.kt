/*
 * Converts the Comments1 object of ArticleSubCommentAtQuery between JSON and Kotlin. It holds two
 * integers, count and count_total, plus a range object read and written by CursorPagedDataAdapter.
 * All three fields are required, and toJson writes them in the order of responseNames.
 */
package app.graphql.adapter

import app.graphql3.ArticleSubCommentAtQuery
import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.Assertions
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter

object PaginatedCountAdapter : Adapter<ArticleSubCommentAtQuery.Comments1> {
	
    private val responseNames = listOf(
        "count",
        "count_total",
        "range"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSubCommentAtQuery.Comments1 {
        var count: kotlin.Int? = null
        var countTotal: kotlin.Int? = null
        var range: ArticleSubCommentAtQuery.Range1? = null
        
        while (true) {
            // Example: {"count": 3, "count_total": 10, "range": {...}} gives index 0, then 1, then
            // 2, which sets count=3, countTotal=10 and range. The next selectName result ends the
            // loop.
            when (reader.selectName(responseNames)) {
                0 -> count = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> countTotal = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> range = Adapters.obj(CursorPagedDataAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Any field still null after the loop goes to Assertions.missingField with its JSON name
        // instead of being passed as null. For example, countTotal stays null when count_total is
        // absent.
        return ArticleSubCommentAtQuery.Comments1(
            count = count ?: Assertions.missingField(reader, "count"),
            count_total = countTotal ?: Assertions.missingField(reader, "count_total"),
            range = range ?: Assertions.missingField(reader, "range")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSubCommentAtQuery.Comments1) {
        Adapters.IntAdapter.toJson(writer.name("count"), customScalarAdapters, value.count)
    	Adapters.IntAdapter.toJson(writer.name("count_total"), customScalarAdapters, value.count_total)
    	Adapters.obj(CursorPagedDataAdapter).toJson(writer.name("range"), customScalarAdapters, value.range)
    }
}
