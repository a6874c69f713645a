package app.feed12


public object AttachmentAdapter4 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * __typename comes from the caller and is replaced if the object carries its own __typename field.
   */
  public fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    __typename: String,
  ): ArticleUploadFragment.ArticleAttachmentAudioAttachment {
    var __typename: String? = __typename
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // The video fragment is read only when the type check on __typename passes. The audio fragment
    // below is read in every case.
    val onArticleAttachmentVideo =
        if (n4.l_2.b(n4.l_2.e("ArticleAttachmentVideo"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
          // Each fragment is read again from the start of the same object.
          reader.m()
          VideoAdapter.a(reader, customScalarAdapters)
        } else {
          null
        }

    reader.m()
    val onArticleAttachmentAudio = AudioDataAdapter.a(reader, customScalarAdapters)
    return ArticleUploadFragment.ArticleAttachmentAudioAttachment(
        __typename = __typename,
        onArticleAttachmentVideo = onArticleAttachmentVideo,
        onArticleAttachmentAudio = onArticleAttachmentAudio
    )
  }

  public fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ArticleUploadFragment.ArticleAttachmentAudioAttachment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // Mirrors the read: video is written only when present, and audio is always written.
    if (value.onArticleAttachmentVideo != null) {
      VideoAdapter.writeVideo(writer, customScalarAdapters, value.onArticleAttachmentVideo)
    }
    AudioDataAdapter.toJson(writer, customScalarAdapters, value.onArticleAttachmentAudio)
  }
}
