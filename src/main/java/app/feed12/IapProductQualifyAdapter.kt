/*
 * Parses an object whose "__typename" the caller has already read, collecting "__typename" and
 * "id". It then reparses the same object into as many as two inline-fragment parts, each gated by
 * a possibleTypes check on that typename. writeValue emits the same fields, plus each non-null
 * part, into an object the caller has opened.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.missingField
import app.coroutine.context.possibleTypes
import r4.JsonReader
import r4.JsonWriter

object IapProductQualifyAdapter {
  private val ROOT_FIELD_NAMES: List<String> = listOf("__typename","id")

  fun readValue(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): OtherIapProductFragment {
    var __typename: String? = null
    var __id: String? = null
    // This is seeded from the argument, so a typename exists even when the object has no
    // "__typename" field. A field found by the loop replaces it.
    __typename = typename
    while (true) {
      // selectName is expected to return the next field's index in ROOT_FIELD_NAMES. Any other
      // result ends the loop.
      when (reader.selectName(ROOT_FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    var __onIapProductMeldeTraOneTime: IapProductMeldeTra.OnIapProductMeldeTraOneTime? = null
    if (possibleTypes("IapProductMeldeTraOneTime").evaluate(customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Each check rewinds before its adapter runs, so the subscription adapter still gets a
      // rewound reader after the one-time adapter has consumed fields.
      reader.rewind()
      __onIapProductMeldeTraOneTime =
          TypenameAndMsFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    var __onIapProductMeldeTraSubscription: IapProductMeldeTra.OnIapProductMeldeTraSubscription? = null
    if (possibleTypes("IapProductMeldeTraSubscription").evaluate(customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      reader.rewind()
      __onIapProductMeldeTraSubscription =
          ArticleItemAdapter2.fromJson(reader, customScalarAdapters)
    }
    // The id check runs only after both fragment reads, so a missing "id" is reported via
    // missingField after that parsing.
    if (__id == null) {
      missingField(reader, "id")
    }
    return OtherIapProductFragment(
      typename = __typename,
      id = __id,
      onIapProductMeldeTraOneTime = __onIapProductMeldeTraOneTime,
      onIapProductMeldeTraSubscription = __onIapProductMeldeTraSubscription
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OtherIapProductFragment,
  ) {
    // Nothing here opens an object. The fragment adapters below add their fields to the same
    // caller-opened object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.onIapProductMeldeTraOneTime != null) {
      TypenameAndMsFragmentAdapter.write(writer, customScalarAdapters,
          value.onIapProductMeldeTraOneTime)
    }
    if (value.onIapProductMeldeTraSubscription != null) {
      ArticleItemAdapter2.write(writer, customScalarAdapters,
          value.onIapProductMeldeTraSubscription)
    }
  }
}
