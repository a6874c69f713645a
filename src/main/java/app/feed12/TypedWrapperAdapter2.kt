/*
 * Reads and writes NotificationArticleInfoFragment.Creator, which pairs the object's __typename
 * with an accountFragment that ArticleAttachmentAdapter reads from the same object. a collects
 * __typename first and then passes the whole object to ArticleAttachmentAdapter. writeTypedWrapper
 * emits __typename and then lets ArticleAttachmentAdapter.accept write its part.
 */
package app.feed12

object TypedWrapperAdapter2 : n4.a_2<NotificationArticleInfoFragment.Creator> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NotificationArticleInfoFragment.Creator
    ) {
        writeTypedWrapper(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationArticleInfoFragment.Creator {
        var __typename: String? = null

        // Each pass where a1 yields 0 overwrites __typename, and the first other result ends the
        // loop.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }

        // Rewind so the fragment adapter reads the same object again
        reader.m()
        val accountFragment = ArticleAttachmentAdapter.a(reader, customScalarAdapters)

        // The missing-__typename check runs only after the fragment has been read.
        if (__typename == null) {
            n4.f_2.a(reader, "__typename")
        }

        return NotificationArticleInfoFragment.Creator(
            __typename = __typename,
            accountFragment = accountFragment
        )
    }

    fun writeTypedWrapper(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NotificationArticleInfoFragment.Creator
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        ArticleAttachmentAdapter.accept(writer, customScalarAdapters, value.accountFragment)
    }
}
