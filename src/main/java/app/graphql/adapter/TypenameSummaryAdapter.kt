/*
 * Converts MeldeTraCreateMutation.Qualify_extend_create, whose JSON object carries __typename next
 * to the fields of MeldeTraFragment. resolve first scans the whole object for __typename, skipping
 * all other keys. It then rewinds so ArticleIapProductAdapter can read the fragment from the first
 * key, and only then requires __typename. write puts __typename first and hands the same open
 * object to ArticleIapProductAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ArticleIapProductAdapter
import app.graphql3.MeldeTraCreateMutation
import app.feed12.MeldeTraFragment
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * __typename and the MeldeTraFragment fields share one JSON object; the loop takes only
 * __typename.
 */
object TypenameSummaryAdapter : Resolver<MeldeTraCreateMutation.Qualify_extend_create> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeldeTraCreateMutation.Qualify_extend_create {
    var typename : String? = null
    var meldeTraFragment : MeldeTraFragment? = null

    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        // For {"__typename": "T", "id": 1}, index 0 stores "T", the id key is skipped inside
        // selectName, and -1 then ends the loop at the close of the object.
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The fragment is read from the same object, so start again at its first field
    reader.rewind()
    // The fragment adapter reads from the rewound reader and so sees __typename too. The fragment
    // is built before the null check below.
    meldeTraFragment = ArticleIapProductAdapter
      .resolve(reader, customScalarAdapters)
    val _typename = typename
    if (_typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return MeldeTraCreateMutation.Qualify_extend_create(
      __typename = _typename,
      meldeTraFragment = meldeTraFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraCreateMutation.Qualify_extend_create) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MeldeTraCreateMutation.Qualify_extend_create
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
    // No writer.name precedes this call, so the fragment's fields are added as sibling keys rather
    // than as a nested object.
    ArticleIapProductAdapter.toJson(writer, customScalarAdapters, value.meldeTraFragment)
  }
}
