/*
 * Decodes and encodes Data1 items of the topic followings query by splitting one JSON object
 * between two readers: the loop here takes __typename, and ProfileStatusAdapter reads the rest
 * after a rewind. Writing puts __typename first and lets ProfileStatusAdapter.toJson add its
 * fields, without a key, into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ProfileStatusAdapter
import app.graphql3.UserTopicFollowingsWithPinTopicsQuery.Data1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads Data1: __typename plus a topicFragment taken from the same reader by
 * ProfileStatusAdapter.
 */
public object TypenameFragmentAdapter31 : Resolver<Data1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data1 {
    var `__typename`: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The rewind is needed because the loop has already moved past keys the fragment needs; it
    // restarts the same object instead of reading further.
    reader.rewind()
    val topicFragment = ProfileStatusAdapter.resolve(reader, customScalarAdapters)
    // The fragment result is stored as topicShortWithIntroductionFragment; only a missing
    // __typename leads to CoroutineFailures.fail here.
    return Data1(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      topicShortWithIntroductionFragment = topicFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data1,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data1,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    ProfileStatusAdapter.toJson(writer, customScalarAdapters, value.topicShortWithIntroductionFragment)
  }
}
