/*
 * Maps QuestionsQuery.Data to and from its required questions field, with the nested object
 * handled by RangeAdapter23 through obj. resolve reads keys until selectName returns anything
 * other than 0, then builds Data.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.graphql3.QuestionsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionsFieldAdapter : Resolver<QuestionsQuery.Data> {
    private val RESPONSE_NAMES = listOf("questions")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Data {
        var questions: QuestionsQuery.Questions? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> questions = obj(RangeAdapter23).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // If questions never appeared, fail receives the key name instead of Data being built with
        // null.
        return QuestionsQuery.Data(
            questions = questions ?: fail(reader, "questions")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Data) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Data) {
        // write uses the same key and adapter chain as resolve, so its output parses back through
        // it.
        writer.name("questions")
        obj(RangeAdapter23).write(writer, customScalarAdapters, value.questions)
    }
}
