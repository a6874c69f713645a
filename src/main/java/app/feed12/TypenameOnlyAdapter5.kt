/*
 * Builds PhotoItem from a JSON object that holds __typename plus the photo fragment fields, and
 * writes it back the same way. resolve takes __typename in its key loop, rewinds, and lets
 * PhotoAdapter8 read the object again. accept writes __typename and then PhotoAdapter8's fields.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameOnlyAdapter5 : Resolver<PhotoItem> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.listOf("__typename")


  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PhotoItem {
    var _typename: String? = null
    while(true) {
      // Only __typename is matched here, and any other result ends the loop; the other keys are
      // read by PhotoAdapter8 after the rewind.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // The fragment is read from the same object again
    reader.rewind()
    val value = PhotoAdapter8.resolve(reader, customScalarAdapters)
    val __typename = _typename
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return PhotoItem(__typename, value)
  }


  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PhotoItem,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The photo fragment is written inline, with no key of its own.
    PhotoAdapter8.write(writer, customScalarAdapters, value.photoFragment)
  }
}
