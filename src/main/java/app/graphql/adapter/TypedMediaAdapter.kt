/*
 * Maps QuestionDeleteMutation's Question_delete to and from JSON, as a __typename string plus a
 * QuestionFragment. SubscribableEntityAdapter parses that fragment from, and writes it into, the
 * same JSON object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.QuestionFragment
import app.feed12.SubscribableEntityAdapter
import app.graphql3.QuestionDeleteMutation.Question_delete
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedMediaAdapter: Resolver<Question_delete> {
    private val responseNames: List<String> = AbstractQueueBase.e("__typename")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Question_delete {
        var typename: String? = null

        // Only __typename is kept in this pass. The object's other fields are left to the fragment
        // adapter after the rewind.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    // The rewind must come before the fragment call, so SubscribableEntityAdapter
                    // reads the object from its first field.
                    reader.rewind()
                    val questionFragment: QuestionFragment = SubscribableEntityAdapter.resolve(reader, customScalarAdapters)
                    return Question_delete(
                            __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
                            questionFragment = questionFragment
                    )
                }
            }
        }
    }

    /**
     * __typename goes first. The fragment's fields then follow in the same object, since no nested
     * name is written for them.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Question_delete) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        SubscribableEntityAdapter.toJson(writer, customScalarAdapters, value.questionFragment)
    }
}
