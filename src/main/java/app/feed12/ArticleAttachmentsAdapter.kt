/*
 * Parses and writes an attachment object whose content depends on its __typename. Parsing first
 * reads __typename, then calls reader.m() before each part adapter so that every adapter reads the
 * same object from its start. The video and audio parts are read only when n4.l_2.b accepts
 * __typename for that type, and are null otherwise. The covers part is read for every typename.
 * Writing emits __typename, then each part that is present.
 */
package app.feed12

object ArticleAttachmentsAdapter {
    private val RESPONSE_NAMES = listOf("__typename")

    fun parse(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
        typename: String
    ): ArticleAttachmentCoversArticleAttachmentFragment {
        // Starts from the caller's typename, so it is kept when the object has no "__typename"
        // field, and replaced when one is read.
        var __typename: String? = typename

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        checkNotNull(__typename) { "__typename was not found" }

        // Each matching fragment reads the same object again from its start
        val onArticleAttachmentVideo = if (n4.l_2.b(n4.l_2.e("ArticleAttachmentVideo"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()

            VideoAdapter4.a(reader, customScalarAdapters)
        } else {
            null
        }

        // Both type checks are independent, so a typename accepted by both would fill both parts.
        val onArticleAttachmentAudio = if (n4.l_2.b(n4.l_2.e("ArticleAttachmentAudio"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            AudioAdapter5.a(reader, customScalarAdapters)
        } else {
            null
        }

        // No type check here: the covers part is parsed for every typename.
        reader.m()
        val onArticleAttachmentCovers = CoversAdapter.a(reader, customScalarAdapters)

        return ArticleAttachmentCoversArticleAttachmentFragment(
            __typename = __typename,
            onArticleAttachmentVideo = onArticleAttachmentVideo,
            onArticleAttachmentAudio = onArticleAttachmentAudio,
            onArticleAttachmentCovers = onArticleAttachmentCovers
        )
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAttachmentCoversArticleAttachmentFragment) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // A null part writes nothing, so a value parsed for another typename writes only
        // __typename and covers.
        if (value.onArticleAttachmentVideo != null) {
            VideoAdapter4.b(writer, customScalarAdapters, value.onArticleAttachmentVideo)
        }
        if (value.onArticleAttachmentAudio != null) {
            AudioAdapter5.b(writer, customScalarAdapters, value.onArticleAttachmentAudio)
        }
        // Written unconditionally, in line with parse, which always fills this part.
        CoversAdapter.b(writer, customScalarAdapters, value.onArticleAttachmentCovers)

    }
}
