/*
 * Parses and writes AgencyPageBusinessFragment.SizeM, which pairs a required __typename with a
 * photo fragment parsed from the same JSON object. fromJson takes __typename in one pass, then
 * rewinds and lets PhotoAdapter8 read the whole object. write emits __typename and then
 * PhotoAdapter8's output into that same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameFragmentAdapter38 : Adapter<AgencyPageBusinessFragment.SizeM> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AgencyPageBusinessFragment.SizeM,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AgencyPageBusinessFragment.SizeM {
    var __typename: String? = null
    // Only __typename is stored in this pass; any photo keys are left to PhotoAdapter8 after the
    // rewind, so the reader passed in must support rewind().
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The photo fragment reads the same object again from the start
    reader.rewind()
    val photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
    // The __typename check runs after the photo fragment is parsed, so an error inside that fragment
    // is reported before a missing __typename.
    if (__typename == null) missingField(reader, "__typename")
    return AgencyPageBusinessFragment.SizeM(
      __typename = __typename,
      photoFragment = photoFragment
    )
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AgencyPageBusinessFragment.SizeM,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
    // No writer.name precedes this call, so PhotoAdapter8 writes into the object that already
    // holds __typename.
    PhotoAdapter8.toJson(writer, customScalarAdapters, `value`.photoFragment)
  }
}
