/*
 * Converts between the reader/writer and ArticleAuthorFragment.Range, whose only field is the data
 * list.
 */
package app.feed12

object DataListAdapter11 : n4.a_2<ArticleAuthorFragment.Range> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleAuthorFragment.Range {
        var data: List<ArticleAuthorFragment.Data?>? = null
        while (true) {
            when (reader.a1(RESPONSE_FIELDS)) {
                // The list adapter nests three n4.b_2 calls around TypedFragmentAdapter15; list
                // entries may be null, and the list itself stays nullable until the fallback
                // below.
                0 -> data = n4.b_2.a(n4.b_2.b(n4.b_2.c(TypedFragmentAdapter15, true))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return ArticleAuthorFragment.Range(
                data = data ?: n4.f_2.a(reader, "data")
        )
    }

    private val RESPONSE_FIELDS = listOf("data")
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAuthorFragment.Range) {
        writer.p0("data")
        // b uses the same nested construction as a, so the written list has the shape a expects.
        n4.b_2.a(n4.b_2.b(n4.b_2.c(TypedFragmentAdapter15, true))).b(writer, customScalarAdapters, value.data)

    }
}
