/*
 * Converts ArticleAttachmentFragment.Covers to and from JSON with two keys, count and range. The
 * read side loops over the reader and matches each result against a position in RESPONSE_NAMES,
 * then builds the object. The write side emits the same two keys in the same order through toJson,
 * which b calls.
 */
package app.feed12

object CountRangeAdapter5 : n4.a_2<ArticleAttachmentFragment.Covers> {

    /**
     * Positions in this list are what the read loop matches: 0 stores count and 1 stores range.
     */
    private val RESPONSE_NAMES = listOf(
        "count",
        "range"
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleAttachmentFragment.Covers {
        var count: Int? = null
        var range: ArticleAttachmentFragment.Range? = null

        // A field seen twice keeps its last value, and any result other than 0 or 1 ends the loop.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
                1 -> range = n4.b_2.d(DataWrapperAdapter, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each field still null after the loop is replaced by n4.f_2.a called with that field's
        // key.
        return ArticleAttachmentFragment.Covers(
            count = count ?: n4.f_2.a(reader, "count"),
            range = range ?: n4.f_2.a(reader, "range"),
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAttachmentFragment.Covers) {
        toJson(writer, customScalarAdapters, value)
    }

    override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAttachmentFragment.Covers) {
        writer.p0("count")
        n4.b_2.b.b(writer, customScalarAdapters, value.count)

        writer.p0("range")
        n4.b_2.d(DataWrapperAdapter, false, 1, null).b(writer, customScalarAdapters, value.range)
    }
}
