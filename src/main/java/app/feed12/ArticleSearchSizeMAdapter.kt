/*
 * Converts a searched post's SizeM photo. fromJson reads __typename, rewinds, and hands the same
 * object to PhotoAdapter8 for the photo fragment. toJson writes __typename and then the fragment's
 * fields beside it.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/** A searched post's teaser photo sizeM { __typename ...PhotoFragment }, which ThumbnailNoSizeSAdapter reads. */
object ArticleSearchSizeMAdapter : Adapter<ArticleSearchPostViewFragment.SizeM> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSearchPostViewFragment.SizeM {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only index 0 is stored, and any other result ends the loop.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // PhotoAdapter8 must start at the object's first field, not at the point where the loop
    // stopped.
    reader.rewind()
    val photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
    // The __typename check comes after the photo read, so an error from PhotoAdapter8 surfaces
    // first.
    return ArticleSearchPostViewFragment.SizeM(
      __typename = __typename ?: missingField(reader, "__typename"),
      photoFragment = photoFragment,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.SizeM) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
