/*
 * Converts ArticlePreviewFragment.OnArticleAttachmentVideo to and from a single "video" field,
 * with IdStatusAdapter2 wrapped by n4.b_2.c handling the nested Video value.
 */
package app.feed12

object VideoAdapter2 : n4.a_2<ArticlePreviewFragment.OnArticleAttachmentVideo> {
  private val RESPONSE_NAMES = listOf("video")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticlePreviewFragment.OnArticleAttachmentVideo
  ) {
    writer.p0("video")
    // Reading builds the same n4.b_2.c(IdStatusAdapter2, false) wrapping; AudioAdapter2 passes
    // true at this spot.
    n4.b_2.c(IdStatusAdapter2, false).b(writer, customScalarAdapters, value.video)
  }

  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2
  ): ArticlePreviewFragment.OnArticleAttachmentVideo {
    var video: ArticlePreviewFragment.Video? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> video = n4.b_2.c(IdStatusAdapter2, false).a(reader, customScalarAdapters)
        else -> break
      }
    }

    if (video == null) {
      n4.f_2.a(reader, "video")
    }

    return ArticlePreviewFragment.OnArticleAttachmentVideo(
      video = video
    )
  }
}
