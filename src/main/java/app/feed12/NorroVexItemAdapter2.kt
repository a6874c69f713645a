/*
 * Maps an object to SeriesTeaserFragment.SizeM by reading __typename itself and then always
 * letting PhotoAdapter8 read the whole object again as photoFragment. Writing puts __typename
 * first and then PhotoAdapter8's fields into the same object.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object NorroVexItemAdapter2 : Adapter<SeriesTeaserFragment.SizeM> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): SeriesTeaserFragment.SizeM {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The photo fragment has no type condition, so the reader is rewound to the object's start
    // every time, not only for a matching type.
    reader.rewind()
    val photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
    return SeriesTeaserFragment.SizeM(
      __typename = typename ?: missingField(reader, "__typename"),
      photoFragment = photoFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeriesTeaserFragment.SizeM,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
