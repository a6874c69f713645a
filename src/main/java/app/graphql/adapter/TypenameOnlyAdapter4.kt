package app.graphql.adapter

import app.feed12.SubscribableEntityAdapter
import app.graphql3.LocationQuestionsQuery.Data1

/**
 * Reads a Data1 as its __typename plus a fragment that SubscribableEntityAdapter parses
 * over the same object.
 */
object TypenameOnlyAdapter4 : n4.a_2<Data1> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data1 {
        var __typename: String? = null
        while(true) {
            // Any index but 0 ends the loop. The remaining fields come from the fragment read
            // below.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the start of the same object
        val questionFragment = reader.m().run {
            SubscribableEntityAdapter.a(reader, customScalarAdapters)
        }
        return Data1(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            questionFragment = questionFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Data1) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written right after __typename with no key of their own,
        // matching how a reads them.
        SubscribableEntityAdapter.b(writer, customScalarAdapters, value.questionFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
