/*
 * Picks how to read or write an ArticleAudioFragment.Attachment by its concrete kind. Reading
 * branches on the typename string that r4.g_2.a returns for the reader. "ArticleAttachmentAudio"
 * goes to SeriesAdapter3, every other value goes to ArticleAttachmentAdapter2, and both receive
 * that typename.
 */
package app.feed12

object AttachmentUnionAdapter2 : n4.a_2<ArticleAudioFragment.Attachment> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleAudioFragment.Attachment {
    return when(val typename = r4.g_2.a(reader)) {
      "ArticleAttachmentAudio" -> SeriesAdapter3.readSeries(reader, customScalarAdapters, typename)
      else -> ArticleAttachmentAdapter2.readFragment(reader, customScalarAdapters, typename)
    }
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAudioFragment.Attachment) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleAudioFragment.Attachment,
  ) {
    // Writing branches on the Kotlin subclass instead. ArticleAttachmentAudioAttachment goes to
    // SeriesAdapter3, as the "ArticleAttachmentAudio" typename does on read.
    when(value) {
      is ArticleAudioFragment.ArticleAttachmentAudioAttachment -> SeriesAdapter3.writeSeries(writer, customScalarAdapters, value)
      is ArticleAudioFragment.OtherAttachment -> ArticleAttachmentAdapter2.writeFragment(writer, customScalarAdapters, value)
    }
  }
}
