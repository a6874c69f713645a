/*
 * Reads and writes the id and name pair of an ArticleSearchPostViewFragment.Location. Both are
 * required strings. resolve fills them by selectName index and fails on whichever one is missing,
 * and write outputs them as id, then name.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter3 : Resolver<ArticleSearchPostViewFragment.Location> {
    private val FIELD_NAMES = listOf("id", "name")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.Location) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSearchPostViewFragment.Location {
        var id: String? = null
        var name: String? = null
        // For input {"name":"x","id":"1"}, index 1 sets name first and index 0 then sets id. The
        // loop ends when selectName returns no listed index.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either field still null here goes to reader.fail with its key.
        return ArticleSearchPostViewFragment.Location(
                id = id ?: reader.fail("id"),
                name = name ?: reader.fail("name")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.Location) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.name)
    }
}
