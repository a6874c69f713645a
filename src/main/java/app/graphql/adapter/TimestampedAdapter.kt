/*
 * Converts DraftAllQuery.Data2, an item that combines its own "__typename" and "updated_time"
 * fields with an ArticlePreviewFragment read from the same JSON object. resolve makes two passes
 * over the object: it first pulls out the two own fields, then rewinds and lets PostAdapter4 read
 * the whole object again for the fragment. accept writes the own fields and then lets PostAdapter4
 * add the fragment's keys into that same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ArticlePreviewFragment
import app.feed12.PostAdapter4
import app.graphql3.DraftAllQuery
import app.schema.DateType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Calendar

object TimestampedAdapter : Resolver<DraftAllQuery.Data2> {
    private val FIELD_NAMES: List<String> = listOf("__typename", "updated_time")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraftAllQuery.Data2) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("updated_time")
        // updated_time is a custom scalar, so its adapter is looked up in customScalarAdapters by
        // DateType.type and it handles a Calendar.
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.updated_time)
        PostAdapter4.accept(writer, customScalarAdapters, value.articlePreviewFragment)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftAllQuery.Data2 {
        var typename: String? = null
        var updatedTime: Calendar? = null
        val articlePreviewFragment: ArticlePreviewFragment

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // This uses the same lookup as accept, so whichever adapter is registered for
                // DateType.type decides how the JSON value becomes a Calendar.
                1 -> updatedTime = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Go back to the start of the object so the fragment adapter reads it whole
        reader.rewind()
        articlePreviewFragment = PostAdapter4.resolve(reader, customScalarAdapters)

        // These checks run only after PostAdapter4 has read the fragment, so a missing own field
        // is reported after the second pass is done.
        if (typename == null) CoroutineFailures.fail(reader, "__typename")
        if (updatedTime == null) CoroutineFailures.fail(reader, "updated_time")
        return DraftAllQuery.Data2(typename, updatedTime, articlePreviewFragment)
    }
}
