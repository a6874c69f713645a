/*
 * Maps an Activity2 question to and from JSON as its __typename together with the QuestionFragment
 * fields in the same flat object. Both directions delegate the fragment part to
 * SubscribableEntityAdapter. On reading, that adapter starts from a rewound reader; on writing, it
 * appends right after __typename.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameDataAdapter : Adapter<Activity2.Question> {
    private val RESPONSE_KEYS = listOf(
        "__typename"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.Question) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Called without writing a key, so the question fragment's keys share the object with
        // __typename.
        SubscribableEntityAdapter.accept(writer, customScalarAdapters, value.questionFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2.Question {
        var typename: String? = null
        var questionFragment: QuestionFragment? = null

        // Only __typename is picked out here; the other keys are passed over and left for
        // SubscribableEntityAdapter after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the start of the same object.
        reader.rewind()
        questionFragment = SubscribableEntityAdapter.fromJson(reader, customScalarAdapters)

        // missingField throws, so a question is returned only when __typename was present, even
        // though the fragment was already read.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return Activity2.Question(
            __typename = typename,
            questionFragment = questionFragment
        )
    }
}
