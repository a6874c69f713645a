/*
 * Converts QuestionsSubscribesQuery.User to and from JSON, with a required string id and an
 * optional integer question_subscribe_unacknowledged_count. resolve collects both keys in whatever
 * order they arrive and then checks only id. write always emits both keys, in list order.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.graphql3.QuestionSubscribesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionSubscribeAdapter2 : Resolver<QuestionSubscribesQuery.User> {
    private val RESPONSE_NAMES = listOf("id", "question_subscribe_unacknowledged_count")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionSubscribesQuery.User {
        var id: String? = null
        var question_subscribe_unacknowledged_count: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
                // No fail guard follows for this field, so {"id":"u1"} yields a User with id "u1"
                // and a null count.
                1 -> question_subscribe_unacknowledged_count = NullableIntAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // id goes to fail when it is absent, while the count is passed on as read.
        return QuestionSubscribesQuery.User(
            id = id ?: fail(reader, "id"),
            question_subscribe_unacknowledged_count = question_subscribe_unacknowledged_count
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSubscribesQuery.User) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSubscribesQuery.User) {
        writer.name("id")
        StringAdapter.write(writer, customScalarAdapters, value.id)
        writer.name("question_subscribe_unacknowledged_count")
        NullableIntAdapter.write(writer, customScalarAdapters, value.question_subscribe_unacknowledged_count)
    }
}
