/*
 * Converts a NotificationQuestionAnswerFragment.Article to and from JSON, with a required id and
 * an optional question. resolve reads both fields in one pass, with no rewind, and passes question
 * through a nullable object adapter built on TypedValueAdapter. writeValue always writes both
 * names in the same order, using the same adapter chain.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object QuestionAdapter4 : Resolver<NotificationQuestionAnswerFragment.Article> {

    /**
     * Order matters: selectName gives 0 for "id" and 1 for "question", and the when branches below
     * rely on these positions.
     */
    private val RESPONSE_NAMES = AbstractQueueBase.listOf(*arrayOf("id", "question"))
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationQuestionAnswerFragment.Article) = writeValue(writer, customScalarAdapters, value)
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationQuestionAnswerFragment.Article {
        var id: String? = null
        var question: NotificationQuestionAnswerFragment.Question2? = null
        // The loop ends at the first index outside 0 and 1. A field that never appears leaves its
        // variable null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // The nullable wrapper lets a JSON null come through as null. For example,
                // {"id":"a1","question":null} gives Article(id="a1", question=null).
                1 -> question = Adapters.nullable(Adapters.obj(TypedValueAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only id is required, and a missing one is taken from CoroutineFailures.missingField. A
        // missing question simply stays null.
        return NotificationQuestionAnswerFragment.Article(
            id = id ?: CoroutineFailures.missingField(reader, "id"),
            question = question,
        )
    }

    /**
     * Writes into an object the caller has opened. The question name is written even when its
     * value is null.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationQuestionAnswerFragment.Article) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("question")
        Adapters.nullable(Adapters.obj(TypedValueAdapter, true)).accept(writer, customScalarAdapters, value.question)
    }

}
