/*
 * Reads and writes IAPProductsMeldeTraQuery.IapProductMeldeTraOneTimeQualify_extend_one_time,
 * pairing a __typename string with a part that TypenameUnionAdapter decodes from the same object.
 * read starts from the type name given as a parameter and replaces it only if the scan finds a
 * __typename key. It then rewinds so TypenameUnionAdapter parses the object from its start. write
 * emits __typename and then the union part's fields into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.IAPProductsMeldeTraQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameFragmentReader {
  private val TYPENAME_FIELD_NAMES: List<String> = AbstractQueueBase.singletonListOf("__typename")

  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String
  ): IAPProductsMeldeTraQuery.IapProductMeldeTraOneTimeQualify_extend_one_time {
    // Starts from the supplied typename, so if no __typename key matches, the caller's value is
    // returned unchanged; a matched key overrides it.
    var __typename = typename
    while (true) {
      when (reader.selectName(TYPENAME_FIELD_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start
    reader.rewind()
    val onIapProductMeldeTraOneTime =
        TypenameUnionAdapter.resolve(reader, customScalarAdapters)
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return IAPProductsMeldeTraQuery.IapProductMeldeTraOneTimeQualify_extend_one_time(__typename, onIapProductMeldeTraOneTime)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IAPProductsMeldeTraQuery.IapProductMeldeTraOneTimeQualify_extend_one_time
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No name precedes this call, so the union part's fields are merged into the object that holds
    // __typename.
    TypenameUnionAdapter.toJson(writer, customScalarAdapters,
        value.onIapProductMeldeTraOneTime)
  }
}
