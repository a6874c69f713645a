/*
 * Reads and writes SearchItem2.Topic, which pairs a __typename with a
 * TopicShortWithIntroductionFragment taken from the same JSON object. __typename is collected
 * first, the reader is rewound, and ProfileStatusAdapter then reads the whole object again. On
 * write, __typename and then the fragment's fields go into a single object, which the caller has
 * already opened.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameWrapperAdapter2 : Resolver<SearchItem2.Topic> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchItem2.Topic,
  ): Unit {
    writeTypenameWrapper(writer, customScalarAdapters, `value` as SearchItem2.Topic)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchItem2.Topic {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding lets ProfileStatusAdapter see every field, including __typename, after the loop
    // has consumed them.
    reader.rewind()
    val topicFragment: TopicShortWithIntroductionFragment =
        ProfileStatusAdapter.resolve(reader, customScalarAdapters)
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return SearchItem2.Topic(
      __typename = __typename,
      topicShortWithIntroductionFragment = topicFragment
    )
  }

  public fun writeTypenameWrapper(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchItem2.Topic,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment writes into the same object, so its fields follow __typename directly rather
    // than sitting in a nested object.
    ProfileStatusAdapter.writeData(writer, customScalarAdapters, value.topicShortWithIntroductionFragment)
  }
}
