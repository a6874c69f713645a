/*
 * Writes the variables of a QuestionTopicsQuery into a JSON writer, one name-value pair per
 * variable. There is no reading side.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.QuestionTopicsQuery
import r4.JsonWriter

/** Writes QuestionTopicsQuery's variables: questionId always, before and limit only when present. */
object QuestionPagingWriter {
    fun writeQuestionPaging(writer: JsonWriter, value: QuestionTopicsQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("questionId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.questionId)
        // Only a Present before is written, so an absent one leaves the key out altogether. A
        // Present value may still carry null, as the nullable string adapter inside allows; limit
        // follows the same rule with a nullable int.
        if (value.before is Optional2.Present<*>) {
            writer.name("before")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.before)
        }
        if (value.limit is Optional2.Present<*>) {
            writer.name("limit")
            Adapters.optional(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.limit)
        }
    }
}
