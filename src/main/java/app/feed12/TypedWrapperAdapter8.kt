/*
 * Reads and writes CategoryData, which is a __typename plus an article category fragment that
 * NamedIconAdapter takes from the same object.
 */
package app.feed12

object TypedWrapperAdapter8 : n4.a_2<CategoryData> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: CategoryData,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): CategoryData {
        var __typename: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read once the typename loop has ended, and the __typename check follows
        // that read, so the fragment is read even when __typename is absent.
        reader.m()
        val articleCategoryFragment = NamedIconAdapter.a(reader, customScalarAdapters)

        if (__typename == null) n4.f_2.a(reader, "__typename")

        return CategoryData(__typename, articleCategoryFragment)
    }

    /**
     * After the __typename pair, NamedIconAdapter.write adds the fragment's fields to this same
     * object, mirroring how method a reads them.
     */
    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CategoryData) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        NamedIconAdapter.write(writer, customScalarAdapters, value.articleCategoryFragment)
    }
}
