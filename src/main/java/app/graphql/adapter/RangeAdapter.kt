/*
 * Converts TopicQuestionsQuery.Questions, a wrapper with one required range object handled by
 * BeforeDataAdapter3. resolve reads range whenever selectName matches it and then reports a
 * missing range through CoroutineFailures.fail. write emits the single range key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.TopicQuestionsQuery
import r4.JsonReader
import r4.JsonWriter

object RangeAdapter : Resolver<TopicQuestionsQuery.Questions> {
    private val RESPONSE_NAMES = listOf("range")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicQuestionsQuery.Questions) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicQuestionsQuery.Questions {
        var range: TopicQuestionsQuery.Range? = null
        // The loop runs while the next key is range, so the last occurrence wins if the key
        // repeats.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            range = Adapters.typed(BeforeDataAdapter3, false).resolve(reader, customScalarAdapters)
        }
        // Unlike page in PageWrapperAdapter, range is required, so its absence is passed to
        // CoroutineFailures.fail with the field name.
        if (range == null) {
            CoroutineFailures.fail(reader, "range")
        }
        return TopicQuestionsQuery.Questions(
            range = range
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicQuestionsQuery.Questions) {
        writer.name("range")
        Adapters.typed(BeforeDataAdapter3, false).accept(writer, customScalarAdapters, value.range)
    }
}
