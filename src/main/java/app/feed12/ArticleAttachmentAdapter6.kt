/*
 * Reads and writes an ArticleAttachmentVideoFragment. fromJson settles __typename first and then
 * parses the video part. It parses the audio and covers parts only when a check on __typename
 * passes, and leaves each null otherwise. toJson writes __typename and the video, then audio and
 * covers only when they are present.
 */
package app.feed12

object ArticleAttachmentAdapter6 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    __typename: String
  ): ArticleAttachmentVideoFragment {
    var __typename: String? = __typename
    // While the call returns 0, a new value replaces __typename, and any other result ends the
    // loop. If the loop never sees 0, the passed-in __typename is kept.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // check throws IllegalStateException with this message when no type name survived the loop.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each fragment reads the same object again from its start
    reader.m()
    val video = VideoAdapter4.fromJson(reader, customScalarAdapters)

    val ArticleAttachmentAudio = n4.l_2.e(
        "ArticleAttachmentAudio")
    val ArticleAttachmentAudio1 = if (n4.l_2.b(ArticleAttachmentAudio, customScalarAdapters.c,
        __typename!!, customScalarAdapters.d,null)) {
      reader.m()
      AudioAdapter5.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val ArticleAttachmentCovers = if (n4.l_2.b(n4.l_2.e(
      "ArticleAttachmentCovers"), customScalarAdapters.c, __typename!!, customScalarAdapters.d,null)) {
      reader.m()
      CoversAdapter.fromJson(reader, customScalarAdapters)
    }
    else {
      null
    }
    return ArticleAttachmentVideoFragment(__typename!!, video, ArticleAttachmentAudio1, ArticleAttachmentCovers)
  }

  fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleAttachmentVideoFragment
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    VideoAdapter4.write(writer, customScalarAdapters, value.video)
    value.audio?.let {
      AudioAdapter5.accept(writer, customScalarAdapters, it)
    }
    value.covers?.let {
      CoversAdapter.toJson(writer, customScalarAdapters, it)
    }
  }
}
