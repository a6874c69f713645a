/*
 * Builds FeedQueryData.Topic3 from one JSON object in two passes: the loop picks up __typename,
 * the reader rewinds, and ProfileStatusAdapter reads the fragment from the same fields. accept
 * writes __typename and then calls ProfileStatusAdapter.writeData to add the fragment's fields to
 * that object.
 */
package app.feed12

import app.feed12.FeedQueryData.Topic3
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter9 : Resolver<Topic3> {
  private val keys: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Topic3 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(keys)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read from the same object again.
    reader.rewind()
    // This runs after the rewind, so ProfileStatusAdapter sees every field of the object,
    // __typename included.
    val topicShortWithIntroductionFragment =
        ProfileStatusAdapter.resolve(reader, customScalarAdapters)
    return Topic3(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      topicShortWithIntroductionFragment = topicShortWithIntroductionFragment,
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Topic3,
  ) {
    // No beginObject is written here, so the caller opens and closes the object around both parts.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    ProfileStatusAdapter.writeData(writer, customScalarAdapters, value.topicShortWithIntroductionFragment)
  }
}
