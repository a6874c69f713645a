/*
 * Parses and writes an ArticleAudioFragment.OnArticleAttachmentAudio whose only field is audio,
 * delegated to TypenamedWrapperAdapter wrapped through n4.b_2.c with true.
 */
package app.feed12

object AudioAdapter3 : n4.a_2<ArticleAudioFragment.OnArticleAttachmentAudio> {
  private val RESPONSE_NAMES = listOf("audio")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleAudioFragment.OnArticleAttachmentAudio {
    var _audio: ArticleAudioFragment.Audio? = null
    // Stops at the first result other than 0. A missing audio is passed to n4.f_2.a with the field
    // name instead of producing a value.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> _audio = n4.b_2.c(TypenamedWrapperAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArticleAudioFragment.OnArticleAttachmentAudio(
      audio = _audio ?: n4.f_2.a(reader, "audio"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleAudioFragment.OnArticleAttachmentAudio,
  ) {
    writer.p0("audio")
    n4.b_2.c(TypenamedWrapperAdapter, true).b(writer, customScalarAdapters, value.audio)
  }
}
