/*
 * Converts QuestionsQuery.Data1, a `__typename` string plus a `questionFragment` read and written
 * by SubscribableEntityAdapter. `a` collects `__typename`, calls reader.m(), then passes the same
 * reader to SubscribableEntityAdapter.
 */
package app.graphql.adapter

import app.feed12.SubscribableEntityAdapter
import app.graphql3.QuestionsQuery

// Reads and writes QuestionsQuery.Data1: `__typename` plus its fragment.
object TypenameFragmentAdapterE : n4.a_2<QuestionsQuery.Data1> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionsQuery.Data1 {
        var __typename: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Ok, we have selected `__typename`; rewind and read the fragment
        reader.m()
        val questionFragment = SubscribableEntityAdapter.a(reader, customScalarAdapters)

        // A missing `__typename` falls back to n4.f_2.a with "__typename", and only after the
        // fragment has been read; the fragment itself has no fallback.
        return QuestionsQuery.Data1(
                __typename = __typename ?: n4.f_2.a(reader, RESPONSE_NAMES[0]),
                questionFragment = questionFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionsQuery.Data1) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment is written right after the `__typename` pair, with no key written for it
        // here.
        SubscribableEntityAdapter.b(writer, customScalarAdapters, value.questionFragment)

    }

    private val RESPONSE_NAMES = listOf(
            "__typename"
    )
}
