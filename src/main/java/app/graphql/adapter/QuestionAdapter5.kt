/*
 * Reads and writes the top-level data of QuestionAuthorWatcherQuery: a single nullable "question"
 * object whose fields are handled by TypenameWithSecondFragmentAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionAuthorWatcherQuery
import r4.JsonReader
import r4.JsonWriter

object QuestionAdapter5 : Resolver<QuestionAuthorWatcherQuery.Data> {
    private val RESPONSE_NAMES = listOf("question")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionAuthorWatcherQuery.Data {
        var question: QuestionAuthorWatcherQuery.Question? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null question value is accepted here, and non-null objects are passed to
                // TypenameWithSecondFragmentAdapter through Adapters.obj.
                0 -> question = Adapters.nullable(Adapters.obj(TypenameWithSecondFragmentAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Because question is optional, a response without the key produces Data with question set
        // to null instead of a failure.
        return QuestionAuthorWatcherQuery.Data(
            question = question,
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionAuthorWatcherQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionAuthorWatcherQuery.Data) {
        writer.name("question")
        // The same nullable wrapper is used when writing, so a null question is still emitted
        // under the "question" name.
        Adapters.nullable(Adapters.obj(TypenameWithSecondFragmentAdapter, true)).accept(writer, customScalarAdapters, value.question)

    }
}
