/*
 * Converts the Love object of LannoVelArticleQuery to and from JSON; the object carries one
 * required integer, count.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LannoVelArticleQuery.Love
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountAdapter5 : Resolver<Love> {
    private val FIELD_NAMES = listOf("count")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Love {
        var count: Int? = null
        // selectName gives 0 for count and any other result ends the loop; if count appears twice,
        // the later value overwrites the earlier one.
        while (true) when (reader.selectName(FIELD_NAMES)) {
            0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
            else -> break
        }
        // A missing count is never defaulted: the null goes to CoroutineFailures.fail along with
        // the key name.
        return Love(
            count = count ?: CoroutineFailures.fail(reader, "count")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Love) =
        writeValue(writer, customScalarAdapters, value)

    /**
     * Writes only the name and value; the caller opens and closes the surrounding object.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Love) {
        writer.name("count")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    }
}
