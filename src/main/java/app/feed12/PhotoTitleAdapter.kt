/*
 * Maps ArticleStatsFragment.Teaser to and from JSON with two optional fields. photo is a nullable
 * nested object handled by ArticleStatsPhotoAdapter, and title is a nullable string. No field is
 * required, so no key is checked before the result is built.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PhotoTitleAdapter : Resolver<ArticleStatsFragment.Teaser> {
  private val FIELD_NAMES = AbstractQueueBase.fieldNames("photo", "title")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleStatsFragment.Teaser
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ArticleStatsFragment.Teaser {
    // A missing photo or title simply stays null in the result, unlike the adapters that call
    // fail.
    var photo: ArticleStatsFragment.Photo? = null
    var title: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> photo = Adapters.nullable(Adapters.obj(ArticleStatsPhotoAdapter)).resolve(reader, customScalarAdapters)
        1 -> title = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reached once selectName returns no listed index. For example, an empty object yields
    // Teaser(photo = null, title = null).
    return ArticleStatsFragment.Teaser(
      photo = photo,
      title = title
    )
  }

  /**
   * Both names are always written, and the nullable adapters take care of null values.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleStatsFragment.Teaser
  ) {
    writer.name("photo")
    Adapters.nullable(Adapters.obj(ArticleStatsPhotoAdapter))
      .accept(writer, customScalarAdapters, value.photo)
    writer.name("title")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.title)
  }
}
