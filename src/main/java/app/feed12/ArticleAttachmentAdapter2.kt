/*
 * Reads and writes an attachment object that always carries a type name and may also carry an
 * audio part. The audio part is read only when the type check passes, and it is written only when
 * present.
 */
package app.feed12

object ArticleAttachmentAdapter2 {
  private val RESPONSE_NAMES = listOf("__typename")

  fun readFragment(reader: r4.f_2, customScalarAdapters: n4.a0_2,
      typename: String): ArticleAudioFragment.OtherAttachment {
    // The caller's typename is the fallback; a key found by the loop replaces it, and reading
    // stops at the first result other than 0.
    var typename: String? = typename
    while(true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) throw IllegalStateException("__typename was not found")

    var onArticleAttachmentAudio: ArticleAudioFragment.OnArticleAttachmentAudio? = null
    // When this check on "ArticleAttachmentAudio" fails, onArticleAttachmentAudio stays null and
    // the reader is not touched again.
    if(n4.l_2.b(n4.l_2.e("ArticleAttachmentAudio"), customScalarAdapters.c, typename,
            customScalarAdapters.d, null)) {
      // rewind so the fragment adapter reads the same object again
      reader.m()
      onArticleAttachmentAudio = AudioAdapter3.a(reader, customScalarAdapters)
    }
    return ArticleAudioFragment.OtherAttachment(
        __typename = typename,
        onArticleAttachmentAudio = onArticleAttachmentAudio
    )
  }

  fun writeFragment(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      value: ArticleAudioFragment.OtherAttachment) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // Mirrors the read side: a null audio part emits only the __typename entry.
    if (value.onArticleAttachmentAudio != null) {
      AudioAdapter3.toJson(writer, customScalarAdapters,
          value.onArticleAttachmentAudio) }
  }
}
