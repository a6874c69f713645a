/*
 * Converts FeedQueryData.Question4 to and from JSON. On read, it scans for __typename, then
 * rewinds and passes the same object to SubscribableEntityAdapter to build questionFragment. On
 * write, it emits __typename and lets that adapter write its fields into the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.feed12.FeedQueryData

object ZalreVioEditIntroductionFragmentAdapter : Adapter<FeedQueryData.Question4> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Question4 {
    var __typename: String? = null
    // The loop ends at the first name that is not __typename.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // __typename 을 읽은 뒤 처음으로 되돌려 프래그먼트 전체를 다시 읽는다.
    reader.rewind()
    val subscribableEntity = SubscribableEntityAdapter.fromJson(reader, customScalarAdapters)

    // This check runs after the fragment has been parsed. missingField throws, which is why
    // __typename is non-null at the return.
    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return FeedQueryData.Question4(__typename = __typename, questionFragment = subscribableEntity)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Question4) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SubscribableEntityAdapter.toJson(writer, customScalarAdapters, value.questionFragment)
  }
}
