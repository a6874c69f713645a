/*
 * Converts a teaser object with a title and a photo to and from
 * ArticleSearchPostViewFragment.Teaser. Neither field is required, so a missing key leaves null
 * instead of failing, and accept always writes both keys.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.Adapters.anyAdapter
import app.coroutine.context.Adapters.nonNullable
import app.coroutine.context.Adapters.nullable
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitlePhotoAdapter4 : Resolver<ArticleSearchPostViewFragment.Teaser> {
  private val FIELD_KEYS = listOf("title", "photo")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSearchPostViewFragment.Teaser {
    var title: String? = null
    var photo: ArticleSearchPostViewFragment.Photo? = null

    // The two keys may come in either order and a repeat overwrites the earlier value. Any result
    // other than 0 or 1 ends the loop.
    while (true) {
      when (reader.selectName(FIELD_KEYS)) {
        // The untyped value is cast to String?, so a resolved value that is neither null nor a
        // String makes the cast throw ClassCastException.
        0 -> title = anyAdapter.resolve(reader, customScalarAdapters) as String?
        1 -> photo = nullable(nonNullable(ThumbnailNoSizeSAdapter))
          .resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return ArticleSearchPostViewFragment.Teaser(
      title = title,
      photo = photo,
    )
  }

  /**
   * Writing mirrors reading: title goes out through anyAdapter and photo through the same
   * ThumbnailNoSizeSAdapter chain, so a teaser read by resolve can be written back with the same
   * key set.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.Teaser) {
    writer.name("title")
    anyAdapter.accept(writer, customScalarAdapters, value.title)

    writer.name("photo")
    nullable(nonNullable(ThumbnailNoSizeSAdapter))
      .accept(writer, customScalarAdapters, value.photo)
  }
}
