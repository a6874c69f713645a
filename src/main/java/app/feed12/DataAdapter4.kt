/*
 * Reads and writes an ArticlePreviewFragment.Range, whose only field is the data list; each item
 * goes through IdNameAdapter.
 */
package app.feed12

object DataAdapter4 : n4.a_2<ArticlePreviewFragment.Range> {
    private val RESPONSE_NAMES = listOf("data")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticlePreviewFragment.Range {
        var data: List<ArticlePreviewFragment.Data>? = null
        while (true) {
            // Index 0 stores the data list, and any other result ends the loop.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> data = n4.b_2.a(n4.b_2.c(IdNameAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If data is still null after the loop, it is passed by name to n4.f_2.a.
        if (data == null) {
            n4.f_2.a(reader, "data")
        }
        return ArticlePreviewFragment.Range(data)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticlePreviewFragment.Range) {
        writer.p0("data")
        n4.b_2.a(n4.b_2.c(IdNameAdapter)).d(writer, customScalarAdapters, value.data)
    }
}
