/*
 * Converts between JSON and MeldeTraFragment.Page by reading __typename itself and passing every
 * other field to MeldeTraSubscriptionAdapter. fromJson makes two passes over the same object, so
 * the reader must support rewind. toJson writes __typename first and then lets the fragment
 * adapter add its fields to the same open object.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

internal object AccountTypenameAdapter : Adapter<MeldeTraFragment.Page> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeldeTraFragment.Page {
    var typeName: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The first pass only looked for __typename. rewind returns to the start of the object so
    // MeldeTraSubscriptionAdapter sees every field, including ones skipped above.
    reader.rewind()
    val pageMeldeTraSubscriptionFragment = MeldeTraSubscriptionAdapter.fromJson(reader, customScalarAdapters)

    // This check runs after the fragment pass, so a missing __typename is reported only after
    // MeldeTraSubscriptionAdapter has already read the object.
    if (typeName == null) {
      missingField(reader, "__typename")
    }

    return MeldeTraFragment.Page(
        __typename = typeName,
        pageMeldeTraSubscriptionFragment = pageMeldeTraSubscriptionFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraFragment.Page) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MeldeTraSubscriptionAdapter.toJson(writer, customScalarAdapters, value.pageMeldeTraSubscriptionFragment)
  }
}
