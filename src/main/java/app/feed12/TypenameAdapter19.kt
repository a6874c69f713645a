/*
 * Converts ArticleAttachmentFragment.Audio, which pairs __typename with an audioFragment that
 * VideoDetailsAdapter reads from the same object. Reading takes two passes: a scan for __typename,
 * then a reread of the whole object for the fragment. write puts __typename first and then the
 * fragment's own fields, in the same object.
 */
package app.feed12

object TypenameAdapter19 : n4.a_2<ArticleAttachmentFragment.Audio> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAttachmentFragment.Audio) {
        write(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleAttachmentFragment.Audio {

        var typename: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read again from the start of the object.
        reader.m()
        // The fragment is built unconditionally, with no check against the __typename just read.
        val audioFragment = VideoDetailsAdapter.a(reader, customScalarAdapters)

        // A missing __typename is reported only after VideoDetailsAdapter has consumed the object.
        if(typename == null) {
            n4.f_2.a(reader, "__typename")
        }

        return ArticleAttachmentFragment.Audio(
            __typename = typename,
            audioFragment = audioFragment
        )
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAttachmentFragment.Audio) {

        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        VideoDetailsAdapter.toJson(writer, customScalarAdapters, value.audioFragment)
    }
}
