/*
 * Maps ArticleBlocksFragment.Teaser to and from JSON. Both title and photo are optional, and the
 * photo's contents go through ImageSizeAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitlePhotoAdapter5 : Resolver<ArticleBlocksFragment.Teaser> {

  private val RESPONSE_NAMES = listOf("title", "photo")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleBlocksFragment.Teaser {
    var title: String? = null
    var photo: ArticleBlocksFragment.Photo? = null
    loop@ while (true) {
      // Index 0 is title and 1 is photo, following RESPONSE_NAMES; any other result ends the scan.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = Adapters.nullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> photo = Adapters.nullable(Adapters.objectAdapter(ImageSizeAdapter)).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Neither field is required, so {} gives Teaser(title = null, photo = null), and {"title":"A"}
    // gives a teaser without a photo.
    return ArticleBlocksFragment.Teaser(
        title = title,
        photo = photo
    )
  }

  /**
   * Both names are written on every call, whether or not their values are null.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleBlocksFragment.Teaser) {
    writer.name("title")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("photo")
    Adapters.nullable(Adapters.objectAdapter(ImageSizeAdapter)).toJson(writer, customScalarAdapters, value.photo)
  }
}
