/*
 * Maps QuestionSaveCreateMutation's QuestionSaveCreateQuestionSave to and from JSON. It combines
 * __typename and topics, read here, with a QuestionFragment that SubscribableEntityAdapter reads
 * from the same object after a rewind. accept writes both fields and then lets the fragment
 * adapter add its own.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.QuestionFragment
import app.feed12.SubscribableEntityAdapter
import app.graphql3.QuestionSaveCreateMutation.QuestionSaveCreateQuestionSave
import app.graphql3.QuestionSaveCreateMutation.QuestionSaveCreateTopics
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TopicsAdapter: Resolver<QuestionSaveCreateQuestionSave> {
    private val responseNames: List<String> = AbstractQueueBase.p(*arrayOf("__typename", "topics"))
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionSaveCreateQuestionSave {
        var typename: String? = null
        var topics: QuestionSaveCreateTopics? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> topics = Adapters.obj(CountDataAdapter).resolve(reader, customScalarAdapters)
                else -> {
                    // rewind returns the reader to the start of this object, so the fragment
                    // adapter sees every field again, including those this loop consumed. Without
                    // it, the fragment adapter would begin where this loop stopped.
                    reader.rewind()
                    val questionFragment: QuestionFragment = SubscribableEntityAdapter.resolve(reader, customScalarAdapters)
                    // The fragment is resolved before the required-field checks. So a body lacking
                    // __typename or topics still reaches SubscribableEntityAdapter first.
                    return QuestionSaveCreateQuestionSave(
                            __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
                            topics = topics ?: CoroutineFailures.missingField(reader, "topics"),
                            questionFragment = questionFragment
                    )
                }
            }
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSaveCreateQuestionSave) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("topics")
        Adapters.obj(CountDataAdapter).accept(writer, customScalarAdapters, value.topics)
        // No key is written before this call, so the fragment's fields land directly in the same
        // object as __typename and topics.
        SubscribableEntityAdapter.toJson(writer, customScalarAdapters, value.questionFragment)
    }
}
