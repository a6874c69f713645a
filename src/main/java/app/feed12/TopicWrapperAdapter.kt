/*
 * Converts a Question2, which is a __typename plus a question fragment, in both directions, with
 * SubscribableEntityAdapter handling the fragment: fromJson reads the fragment after reader.m(),
 * accept writes it right after __typename, and b forwards to toJson.
 */
package app.feed12

import app.feed12.FeedQueryData.Question2

object TopicWrapperAdapter : n4.a_2<Question2> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Reads "__typename" first, then the nested fragment from the same reader, and only then
     * checks that the __typename was present.
     */
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Question2 {
        var __typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters) as String?
                else -> break
            }
        }
        reader.m()
        val questionFragment = SubscribableEntityAdapter.fromJson(reader, customScalarAdapters)

        if (__typename == null) {
            n4.f_2.a(reader, "__typename")
        }
        return Question2(
            __typename = __typename,
            questionFragment = questionFragment,
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Question2) {
        toJson(writer, customScalarAdapters, value)
    }

    override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Question2) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // No p0 call precedes the fragment, so its output follows __typename directly, without a
        // field name of its own, which mirrors how a reads it from the same reader.
        SubscribableEntityAdapter.accept(writer, customScalarAdapters, value.questionFragment)
    }
}
