/*
 * Reads and writes ArticlePreviewFragment.Teaser from a title string and a photo object handled by
 * PixelateAdapter3. b forwards to writeTitlePhoto, which writes title before photo.
 */
package app.feed12

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.h_2

object TitlePhotoAdapter3 : a_2<ArticlePreviewFragment.Teaser> {
  private val RESPONSE_NAMES = listOf("title", "photo")

  override fun a(reader: r4.f_2, customScalarAdapters: a0_2): ArticlePreviewFragment.Teaser {
    var title: String? = null
    var photo: ArticlePreviewFragment.Photo? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // title goes through b_2.i, the same adapter used for the before field in
        // PagedDataAdapter.
        0 -> title = b_2.i.a(reader, customScalarAdapters)
        // photo nests PixelateAdapter3 in b_2.c with false and then in b_2.b. The write at the end
        // uses the identical chain, so the two must change together.
        1 -> photo = b_2.b(b_2.c(PixelateAdapter3,false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the sibling adapters there is no fallback here, so a ArticlePreviewFragment.Teaser can carry a null title, a
    // null photo or both.
    return ArticlePreviewFragment.Teaser(
      title = title,
      photo = photo
    )
  }

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: ArticlePreviewFragment.Teaser) {
    writeTitlePhoto(writer, customScalarAdapters, value)
  }

  fun writeTitlePhoto(writer: h_2, customScalarAdapters: a0_2, value: ArticlePreviewFragment.Teaser) {
    writer.p0("title")
    b_2.i.b(writer, customScalarAdapters, value.title)
    writer.p0("photo")
    b_2.b(b_2.c(PixelateAdapter3,false)).b(writer, customScalarAdapters, value.photo)
  }
}
