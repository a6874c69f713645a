/*
 * Maps a series teaser with an optional title and an optional photo between JSON and
 * ArticleSeriesNavigationFragment.Teaser. Neither field is required, so resolve never reports a
 * failure and simply keeps whatever keys it finds. accept writes both keys, with photo going
 * through PixelateAdapter wrapped in nullable.
 */
package app.feed12

import app.coroutine.context.Adapters.NullableStringAdapter
import app.coroutine.context.Adapters.nullable
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter that knows how to adapt a [ArticleSeriesNavigationFragment.Teaser].
 */
public object TitledPhotoAdapter : Resolver<ArticleSeriesNavigationFragment.Teaser> {
  /**
   * "title" selects branch 0 and "photo" selects branch 1. Any other result from selectName ends
   * the loop.
   */
  private val RESPONSE_KEYS = listOf("title", "photo")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleSeriesNavigationFragment.Teaser {
    var title: kotlin.String? = null
    var photo: ArticleSeriesNavigationFragment.Photo? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // NullableStringAdapter lets a JSON null title through as null.
        0 -> title = NullableStringAdapter.resolve(reader, customScalarAdapters)
        // photo goes through nullable, so it may be missing as well as an explicit null.
        1 -> photo = nullable(PixelateAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // There are no required-field checks, so an empty object produces Teaser(title = null, photo =
    // null).
    return ArticleSeriesNavigationFragment.Teaser(
        title = title,
        photo = photo
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleSeriesNavigationFragment.Teaser,
  ) {
    // Both keys are always written, and a null title or photo is written out as a null value.
    writer.name("title")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.title)
    writer.name("photo")
    nullable(PixelateAdapter).accept(writer, customScalarAdapters, value.photo)
  }
}
