/*
 * Converts ArticleAttachmentFragment.Video to and from JSON. resolve reads __typename, rewinds,
 * and lets VideoAdapter3 read the whole object into videoFragment. write emits __typename and then
 * VideoAdapter3's fields.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameFragmentAdapter3 : Resolver<ArticleAttachmentFragment.Video> {
  /**
   * Only __typename is selected, under branch 0.
   */
  private val KEYS = AbstractQueueBase.fieldNames("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAttachmentFragment.Video {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop has consumed part of the object, so rewinding gives VideoAdapter3 the object from
    // its start.
    reader.rewind()
    val videoFragment = VideoAdapter3.resolve(reader, customScalarAdapters)
    // This check runs after the fragment read, so a missing __typename is reported only after
    // VideoAdapter3 has run.
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return ArticleAttachmentFragment.Video(__typename, videoFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAttachmentFragment.Video) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAttachmentFragment.Video) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    VideoAdapter3.write(writer, customScalarAdapters, value.videoFragment)
  }
}
