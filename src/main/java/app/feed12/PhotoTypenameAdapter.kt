/*
 * Converts ArticleBlocksFragment.SizeM, which is a __typename plus a PhotoFragment. read takes
 * __typename, then calls reader.m() and PhotoAdapter8.a. write emits __typename and then lets
 * PhotoAdapter8.b add src, width and height with no enclosing key of their own.
 */
package app.feed12

object PhotoTypenameAdapter : n4.a_2<ArticleBlocksFragment.SizeM> {
    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
        ArticleBlocksFragment.SizeM {
        var __typename: String? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The photo fragment is read from the same object again
        reader.m()
        val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
        // n4.f_2.a for a missing __typename is reached only after PhotoAdapter8.a has returned, so
        // PhotoAdapter8's own checks on src, width and height come first.
        if (__typename == null) n4.f_2.a(reader, "__typename")
        return ArticleBlocksFragment.SizeM(
            __typename = __typename,
            photoFragment = photoFragment
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleBlocksFragment.SizeM
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // Writes src, width and height straight after __typename, with no enclosing key.
        PhotoAdapter8.b(writer, customScalarAdapters, value.photoFragment)
    }
}
