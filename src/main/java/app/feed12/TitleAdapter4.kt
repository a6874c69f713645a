/*
 * Reads and writes an ArticleAudioFragment.Teaser that has only a title field. Reading ends at the
 * first index other than 0.
 */
package app.feed12

internal object TitleAdapter4 : n4.a_2<ArticleAudioFragment.Teaser> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleAudioFragment.Teaser {
    var title: String? = null
    while(true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> title = n4.b_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // No null check runs before this point, so a title that never arrives stays null and is passed
    // in as null.
    return ArticleAudioFragment.Teaser(
      title = title
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleAudioFragment.Teaser
  ) {
    writer.p0("title")
    n4.b_2.i.b(writer, customScalarAdapters, value.title)
  }

  private val FIELD_NAMES = listOf("title")
}
