/*
 * Converts between the reader/writer and Activity2.Page: a reads __typename, then passes the same
 * reader to AccountAdapter for the embedded fragment, and b writes __typename followed by
 * AccountAdapter's output.
 */
package app.feed12

object AccountPageAdapter : n4.a_2<Activity2.Page> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Activity2.Page {
        var __typename: String? = null
        while (true) {
            // A result of 0 stores __typename; any other result ends the loop.
            when (reader.a1(RESPONSE_FIELDS)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the same object from its start
        reader.m()
        val pageOnAccountFragment = AccountAdapter.a(reader, customScalarAdapters)

        return Activity2.Page(
                __typename = __typename ?: n4.f_2.a(reader, "__typename"),
                pageOnAccountFragment = pageOnAccountFragment
        )
    }

    private val RESPONSE_FIELDS = listOf("__typename")
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Activity2.Page) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        AccountAdapter.b(writer, customScalarAdapters, value.pageOnAccountFragment)

    }
}
