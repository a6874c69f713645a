/*
 * Wraps the required range object of QuestionQuery.AllTopics and reads and writes it through
 * DataAdapter5 wrapped by obj. The JSON shape is an object with one key: {"range": {...}}.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.graphql3.QuestionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter20 : Resolver<QuestionQuery.AllTopics> {
    /**
     * Index 0 in this list is the branch that reads range, and any other selectName result ends
     * the loop.
     */
    private val RESPONSE_NAMES = listOf("range")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.AllTopics {
        var range: QuestionQuery.Range? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> range = obj(DataAdapter5).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // range stays null until its key is read, and a response without it goes to fail with
        // "range".
        return QuestionQuery.AllTopics(
            range = range ?: fail(reader, "range")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.AllTopics) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.AllTopics) {
        writer.name("range")
        obj(DataAdapter5).write(writer, customScalarAdapters, value.range)
    }
}
