/*
 * Converts the Question_save object of QuestionSaveEditMutation, which pairs a __typename with a
 * QuestionFragment. fromJson reads __typename first, then rewinds so SubscribableEntityAdapter can
 * parse the whole object again into the fragment. toJson writes __typename and lets the same
 * adapter write the fragment's fields into that same object.
 */
package app.graphql.adapter

import app.feed12.QuestionFragment
import app.feed12.SubscribableEntityAdapter
import app.graphql3.QuestionSaveEditMutation
import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.Assertions
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter

object TypedEntityAdapter2 : Adapter<QuestionSaveEditMutation.Question_save> {
	
    private val responseNames = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionSaveEditMutation.Question_save {
        var typename: kotlin.String? = null
        var questionFragment: QuestionFragment? = null
        
        while (true) {
            // Only __typename is picked out here. The loop ends on the first selectName result
            // other than 0, and the fragment's fields are left to the second pass.
            when (reader.selectName(responseNames)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
    	// The fragment reads the same object again from its start
    	reader.rewind()
    	questionFragment = SubscribableEntityAdapter.fromJson(reader, customScalarAdapters)
        
        return QuestionSaveEditMutation.Question_save(
            __typename = typename ?: Assertions.missingField(reader, "__typename"),
            questionFragment = questionFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSaveEditMutation.Question_save) {
        Adapters.StringAdapter.toJson(writer.name("__typename"), customScalarAdapters, value.__typename)
    	SubscribableEntityAdapter.toJson(writer, customScalarAdapters, value.questionFragment)
    }
}
