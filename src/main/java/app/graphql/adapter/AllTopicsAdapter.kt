/*
 * Reads a QuestionQuery.Question in two passes over one JSON object. The first pass takes its own
 * "__typename" and "allTopics" keys. After the reader is rewound, the second pass reads the whole
 * object again through SubscribableEntityAdapter to fill questionFragment. Writing mirrors this by
 * putting the fragment's output after the two named fields in the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SubscribableEntityAdapter
import app.graphql3.QuestionQuery
import r4.JsonReader
import r4.JsonWriter

object AllTopicsAdapter : Resolver<QuestionQuery.Question> {
    private val RESPONSE_NAMES = listOf("__typename", "allTopics")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionQuery.Question {
        var typename: String? = null
        var allTopics: QuestionQuery.AllTopics? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // allTopics may be absent or null; a non-null value is read as an object by
                // RangeAdapter20.
                1 -> allTopics = Adapters.nullable(Adapters.obj(RangeAdapter20)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the start of the same object.
        reader.rewind()
        // The rewind has to come before this call and after the loop has consumed the keys;
        // otherwise the fragment adapter would start from where the loop stopped.
        val questionFragment = SubscribableEntityAdapter.resolve(reader, customScalarAdapters)
        // Only __typename is required; allTopics stays nullable.
        return QuestionQuery.Question(
            __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
            allTopics = allTopics,
            questionFragment = questionFragment,
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.Question) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionQuery.Question) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        writer.name("allTopics")
        Adapters.nullable(Adapters.obj(RangeAdapter20)).accept(writer, customScalarAdapters, value.allTopics)

        SubscribableEntityAdapter.toJson(writer, customScalarAdapters, value.questionFragment)
    }
}
