/*
 * Reads and writes QuestionMenuFeedQuery.CurrentUser with two fields: id through n4.b_2.a and
 * question_subscribe_unacknowledged_count through n4.b_2.k. The read loop branches on the index
 * that reader.a1 returns against RESPONSE_NAMES, so the order of names in that list decides which
 * branch handles which field.
 */
package app.graphql.adapter

import app.graphql3.QuestionMenuFeedQuery.CurrentUser

internal object IdCountAdapter : n4.a_2<CurrentUser> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "question_subscribe_unacknowledged_count"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): CurrentUser {
        var id: String? = null
        var questionSubscribeUnacknowledgedCount: Int? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> questionSubscribeUnacknowledgedCount = n4.b_2.k.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id falls back to n4.f_2.a when absent; the count is passed on as null if the field
        // never appeared.
        return CurrentUser(
            id = id ?: n4.f_2.a(reader, "id"),
            questionSubscribeUnacknowledgedCount = questionSubscribeUnacknowledgedCount
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: CurrentUser
    ) {
        // Both fields are written on every call, id first, in the same order as RESPONSE_NAMES.
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("question_subscribe_unacknowledged_count")
        n4.b_2.k.b(writer, customScalarAdapters, value.questionSubscribeUnacknowledgedCount)
    }
}
