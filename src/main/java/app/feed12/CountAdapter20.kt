/*
 * Converts PageFragment.Followers to and from a single count field. a loops over the reader's
 * field names, keeps an index-0 match as count, and stops at any other result. b forwards to
 * write, which emits the count name and then its value.
 */
package app.feed12

object CountAdapter20 : n4.a_2<PageFragment.Followers> {

    private val RESPONSE_NAMES = listOf("count")

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageFragment.Followers) {
        write(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageFragment.Followers {

        var count: Int? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A count missing from the input is reported through n4.f_2.a with the field name, after
        // the scan has ended.
        if(count == null) {
            n4.f_2.a(reader, "count")
        }

        return PageFragment.Followers(
            count = count
        )
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageFragment.Followers) {

        writer.p0("count")
        n4.b_2.b.b(writer, customScalarAdapters, value.count)
    }
}
