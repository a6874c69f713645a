/*
 * Reads and writes the single count field of PageOnAccountFragment.Star. a loops until reader.a1
 * gives something other than 0, and b writes the key before the value.
 */
package app.feed12

internal object CountAdapter19: n4.a_2<PageOnAccountFragment.Star> {
    private val RESPONSE_NAMES = listOf("count")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageOnAccountFragment.Star {
        var count: Int? = null
        while (true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the loop never set count, n4.f_2.a is called with the key "count".
        return PageOnAccountFragment.Star(
            count = count ?: n4.f_2.a(reader, "count")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageOnAccountFragment.Star) {
        writer.p0("count")
        n4.b_2.b.b(writer, customScalarAdapters, value.count)
    }
}
