/*
 * Converts ArticleMonetizedFragment.OnArticleAttachmentAudio to and from a single "audio" field.
 * In both directions, TypenameFieldAdapter wrapped by n4.b_2.c with true handles the nested Audio
 * value.
 */
package app.feed12

object AudioAdapter2 : n4.a_2<ArticleMonetizedFragment.OnArticleAttachmentAudio> {
  private val RESPONSE_NAMES = listOf("audio")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleMonetizedFragment.OnArticleAttachmentAudio
  ) {
    writer.p0("audio")
    n4.b_2.c(TypenameFieldAdapter, true).b(writer, customScalarAdapters, value.audio)
  }

  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2
  ): ArticleMonetizedFragment.OnArticleAttachmentAudio {
    var audio: ArticleMonetizedFragment.Audio? = null
    // The loop keeps a value only when reader.a1 returns 0 and stops on any other result; if 0
    // comes again, the new audio replaces the earlier one.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> audio = n4.b_2.c(TypenameFieldAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    if (audio == null) {
      n4.f_2.a(reader, "audio")
    }

    return ArticleMonetizedFragment.OnArticleAttachmentAudio(
      audio = audio
    )
  }
}
