/*
 * Reads and writes Data1. a loops over __typename, calls m() on the reader, then lets
 * AccountSummaryAdapter read topicMenuFragment from that same reader. b forwards to write, which
 * emits both in the same order.
 */
package app.feed12

import app.feed12.ArticleContentFragment.Data1

object ArticleContentDataAdapter : n4.a_2<Data1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Data1) {
        write(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data1 {
        var typename: String? = null
        // Runs while a1 returns 0, so a repeated __typename keeps its last value; any other result
        // ends the loop.
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Go back to the start of the object so the fragment adapter reads it too.
        reader.m()
        val topicMenuFragment = AccountSummaryAdapter.a(reader, customScalarAdapters)
        // Throws for the missing required field.
        if (typename == null) n4.f_2.a(reader, "__typename")
        return Data1(
          __typename = typename,
          topicMenuFragment = topicMenuFragment,
        )
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Data1) {

        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        // The fragment's fields follow __typename with no key of their own.
        AccountSummaryAdapter.write(writer, customScalarAdapters, value.topicMenuFragment)
    }

}
