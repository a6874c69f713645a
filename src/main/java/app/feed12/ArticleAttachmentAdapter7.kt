/*
 * Reads and writes an ArticlePreviewFragment.ArticleAttachmentAudioAttachment whose __typename the
 * caller has already obtained. read scans the reader for __typename, reads the audio part through
 * AudioAdapter for every typename, and reads the video part through VideoAdapter2 only when
 * n4.l_2.b accepts "ArticleAttachmentVideo" for that typename. write emits __typename, then the
 * audio part, then the video part when it is present, with no key of their own written here for
 * either part.
 */
package app.feed12

object ArticleAttachmentAdapter7 {
    private val RESPONSE_NAMES = listOf<String>("__typename")

    fun read(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
        __typename: String
    ): ArticlePreviewFragment.ArticleAttachmentAudioAttachment {
        var __typename: String? = __typename
        // Each pass matches the next name against RESPONSE_NAMES. Index 0 replaces the passed-in
        // typename, and any other result ends the loop, so a missing key keeps the caller's value.
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // check throws IllegalStateException with this message if the loop left __typename null.
        check(__typename != null) {
            "__typename was not found" }
        reader.m()
        val audio = AudioAdapter.a(reader, customScalarAdapters)
        // Stays null unless the type condition below holds, so a non-video typename builds an
        // attachment with no video part.
        var video: ArticlePreviewFragment.OnArticleAttachmentVideo? = null
        // The video part is only present when the type condition matches
        if (n4.l_2.b(n4.l_2.e("ArticleAttachmentVideo"),
                customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            video = VideoAdapter2.a(reader, customScalarAdapters)
        }

        return ArticlePreviewFragment.ArticleAttachmentAudioAttachment(
            __typename = __typename,
            onArticleAttachmentAudio = audio,
            onArticleAttachmentVideo = video
        )
    }

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticlePreviewFragment.ArticleAttachmentAudioAttachment
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The audio part is written unconditionally, matching read, which reads it for every
        // typename.
        AudioAdapter.b(writer, customScalarAdapters, value.onArticleAttachmentAudio)
        // A null video part writes nothing, mirroring read, which only fills it when the type
        // condition holds.
        if (value.onArticleAttachmentVideo != null) {
            VideoAdapter2.b(writer, customScalarAdapters, value.onArticleAttachmentVideo)
        }

    }
}
