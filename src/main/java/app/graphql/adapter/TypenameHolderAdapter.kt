/*
 * Converts CurrentPageSaveProfileTelMutation.CurrentPageSaveProfileField, which pairs a required
 * __typename with a fragment that UserInfoAdapter2 reads and writes over the same JSON object.
 * Writing puts __typename first and then lets UserInfoAdapter2 add its fields to that object.
 * Reading makes two passes over the object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserInfoAdapter2
import app.graphql3.CurrentPageSaveProfileTelMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object TypenameHolderAdapter :
    Resolver<CurrentPageSaveProfileTelMutation.CurrentPageSaveProfileField> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CurrentPageSaveProfileTelMutation.CurrentPageSaveProfileField) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    UserInfoAdapter2.toJson(writer, customScalarAdapters, value.pageFragment)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPageSaveProfileTelMutation.CurrentPageSaveProfileField {
    var typename: String? = null

    // This first pass only collects __typename; by the time the loop ends, the reader has moved
    // past the matched keys.
    while(reader.selectName(OPTIONS) == 0) {
      typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }

    // rewind moves the reader back to the start of the current object, so UserInfoAdapter2 sees
    // every field, including those the first pass went past.
    reader.rewind()
    val pageFragment = UserInfoAdapter2.resolve(reader, customScalarAdapters)
    // The typename check runs after the fragment read, so if UserInfoAdapter2.resolve throws, that
    // error surfaces before a missing __typename is reported.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return CurrentPageSaveProfileTelMutation.CurrentPageSaveProfileField(
        typename = typename!!,
        pageFragment = pageFragment
    )
  }

  private val OPTIONS = AbstractQueueBase.of("__typename")
}
