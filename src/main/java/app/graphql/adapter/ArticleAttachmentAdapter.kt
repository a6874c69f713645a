/*
 * Builds and serializes ArticleAttachMutation.OtherAttachment, whose __typename decides which of
 * two optional fragments, video or audio, it carries. read starts from a type name the caller
 * supplies and lets a __typename key in the response replace it. Then, for each fragment whose
 * n4.l_2.b check passes, it calls reader.m() and hands the reader to VideoAdapter or AudioAdapter.
 * write emits __typename and then whichever fragments are non-null.
 */
package app.graphql.adapter

import app.graphql3.ArticleAttachMutation

object ArticleAttachmentAdapter {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    initialTypename: String
  ): ArticleAttachMutation.OtherAttachment {
    // Seeded with initialTypename so the result has a type name even when the loop below never
    // matches index 0.
    var __typename: String? = initialTypename
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    val __typenameLocal = checkNotNull(__typename) { "__typename was not found" }
    var onArticleAttachmentVideo: ArticleAttachMutation.OnArticleAttachmentVideo? = null
    if (n4.l_2.b(n4.l_2.e("ArticleAttachmentVideo"), customScalarAdapters.c,
          __typenameLocal, customScalarAdapters.d, null)) {
      // rewind so the fragment adapter reads the same object from its start
      reader.m()
      onArticleAttachmentVideo = VideoAdapter.a(reader, customScalarAdapters)
    }
    var onArticleAttachmentAudio: ArticleAttachMutation.OnArticleAttachmentAudio? = null
    // This check is separate from the video one, not an else branch: a type name that passes both
    // fills both fields, each read after its own reader.m() call.
    if (n4.l_2.b(n4.l_2.e("ArticleAttachmentAudio"), customScalarAdapters.c,
          __typenameLocal, customScalarAdapters.d, null)) {
      reader.m()
      onArticleAttachmentAudio = AudioAdapter.a(reader, customScalarAdapters)
    }
    return ArticleAttachMutation.OtherAttachment(
      __typename = __typenameLocal,
      onArticleAttachmentVideo = onArticleAttachmentVideo,
      onArticleAttachmentAudio = onArticleAttachmentAudio
    )
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ArticleAttachMutation.OtherAttachment
  ) {
    val typename = `value`.__typename
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, typename)
    // No key is written here for either fragment; each adapter writes its own fields with the same
    // writer, right after the __typename value.
    `value`.onArticleAttachmentVideo?.let { VideoAdapter.write(writer, customScalarAdapters, it) }
    `value`.onArticleAttachmentAudio?.let { AudioAdapter.write(writer, customScalarAdapters, it) }
  }
}
