/*
 * Converts ArticleAuthorFragment.Data, which pairs __typename with an articleCategoryFragment
 * built by NamedIconAdapter from the same JSON object. a first scans only for __typename, then
 * rereads the object to build the fragment, and only after that reports a missing __typename.
 * write emits __typename and lets NamedIconAdapter.toJson add the fragment's fields beside it.
 */
package app.feed12

object TypedFragmentAdapter15 : n4.a_2<ArticleAuthorFragment.Data> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAuthorFragment.Data) {
        write(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleAuthorFragment.Data {

        var typename: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read again from the start of the object.
        reader.m()
        // No type condition guards this read, so the fragment is built for every object.
        val articleCategoryFragment = NamedIconAdapter.a(reader, customScalarAdapters)

        // This check runs after the fragment read, so NamedIconAdapter has already run even when
        // __typename is absent.
        if(typename == null) {
            n4.f_2.a(reader, "__typename")
        }

        return ArticleAuthorFragment.Data(
            __typename = typename,
            articleCategoryFragment = articleCategoryFragment
        )
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAuthorFragment.Data) {

        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        NamedIconAdapter.toJson(writer, customScalarAdapters, value.articleCategoryFragment)
    }
}
