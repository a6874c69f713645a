/*
 * Reads and writes NotificationArticleInfoFragment.Teaser: a title through n4.b_2.i and a photo
 * through ImageAdapter2.
 */
package app.feed12

object TitlePhotoAdapter : n4.a_2<NotificationArticleInfoFragment.Teaser> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationArticleInfoFragment.Teaser {
    var title: String? = null
    var photo: NotificationArticleInfoFragment.Photo? = null
    // Neither field is checked after the loop, so either may stay null in the Teaser.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> title = n4.b_2.i.a(reader, customScalarAdapters)
        // photo uses the same ImageAdapter2 wrapping here and on write.
        1 -> photo = n4.b_2.b(n4.b_2.d(ImageAdapter2, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return NotificationArticleInfoFragment.Teaser(
      title = title,
      photo = photo,
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      value: NotificationArticleInfoFragment.Teaser) {
    // Each value is written after its name, in RESPONSE_NAMES order.
    writer.p0("title")
    n4.b_2.i.b(writer, customScalarAdapters, value.title)
    writer.p0("photo")
    n4.b_2.b(n4.b_2.d(ImageAdapter2, false)).b(writer, customScalarAdapters, value.photo)
  }

  /**
   * The positions in this list give the indexes 0 and 1 matched in the read loop.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "title",
    "photo",
  )
}
