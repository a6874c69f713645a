/*
 * Reads and writes CommentArticleFragment.SizeFullscreen, which pairs a __typename with a
 * PhotoFragment read from the same JSON object. Reading scans the object once for __typename,
 * rewinds, and then lets PhotoAdapter8 read the object again from the start. Writing puts
 * __typename and then the photo fields into a single object, which the caller has already opened.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameOnlyAdapter : Resolver<CommentArticleFragment.SizeFullscreen> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommentArticleFragment.SizeFullscreen,
  ): Unit {
    writeTypenameOnly(writer, customScalarAdapters, `value` as
        CommentArticleFragment.SizeFullscreen)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommentArticleFragment.SizeFullscreen {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, PhotoAdapter8 would find the object already consumed by the loop above.
    reader.rewind()
    val photoFragment: PhotoFragment = PhotoAdapter8.read(reader, customScalarAdapters)
    // The check comes after the photo read, so a missing __typename is reported only once
    // PhotoAdapter8 has finished.
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return CommentArticleFragment.SizeFullscreen(
      __typename = __typename,
      photoFragment = photoFragment
    )
  }

  public fun writeTypenameOnly(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommentArticleFragment.SizeFullscreen,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
  }
}
