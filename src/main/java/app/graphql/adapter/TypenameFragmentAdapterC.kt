/*
 * Maps QuestionSubscribesQuery.Subscribe to and from its response form. Its `__typename` is
 * handled here, and its `questionSubscribeFragment` is delegated to ActionItemAdapter. One reader
 * serves both steps of `a`: the loop collects `__typename`, and after reader.m() ActionItemAdapter
 * builds the fragment.
 */
package app.graphql.adapter

import app.feed12.ActionItemAdapter
import app.graphql3.QuestionSubscribesQuery

// Reads and writes QuestionSubscribesQuery.Subscribe: `__typename` plus its fragment.
object TypenameFragmentAdapterC : n4.a_2<QuestionSubscribesQuery.Subscribe> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionSubscribesQuery.Subscribe {
        var __typename: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Ok, we have selected `__typename`; rewind and read the fragment
        reader.m()
        // The fragment value is stored exactly as ActionItemAdapter returns it; only `__typename`
        // has a null fallback.
        val questionSubscribeFragment = ActionItemAdapter.a(reader, customScalarAdapters)

        return QuestionSubscribesQuery.Subscribe(
                __typename = __typename ?: n4.f_2.a(reader, RESPONSE_NAMES[0]),
                questionSubscribeFragment = questionSubscribeFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionSubscribesQuery.Subscribe) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // ActionItemAdapter writes into the same object right after the `__typename` pair, with no
        // key of its own.
        ActionItemAdapter.b(writer, customScalarAdapters, value.questionSubscribeFragment)

    }

    private val RESPONSE_NAMES = listOf(
            "__typename"
    )
}
