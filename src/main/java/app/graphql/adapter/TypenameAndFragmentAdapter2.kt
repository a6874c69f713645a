/*
 * Converts SelbeZoQuery.Series between JSON and objects by combining "__typename" with a fragment
 * that TypenameWrapperAdapter21 handles. resolve scans the object once for "__typename", rewinds,
 * and lets TypenameWrapperAdapter21 read the same object. accept writes "__typename" and then the
 * fragment with no key of its own, so both share one JSON object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.TypenameWrapperAdapter21
import app.graphql3.SelbeZoQuery
import r4.JsonReader
import r4.JsonWriter

internal object TypenameAndFragmentAdapter2 : Resolver<SelbeZoQuery.Series> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelbeZoQuery.Series {
    // Unlike TypenameAndFieldsAdapter, this adapter receives no typename, so an object without
    // "__typename" reaches CoroutineFailures.missingType.
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object again
    reader.rewind()

    // The fragment is read before the typename check, so a missing typename is reported only after
    // this read has finished.
    val seriesArticlesFragment = TypenameWrapperAdapter21.resolve(reader, customScalarAdapters)
    return SelbeZoQuery.Series(
            typename = typename ?: CoroutineFailures.missingType(reader, "__typename"),
            seriesArticlesFragment = seriesArticlesFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelbeZoQuery.Series) {
    // write __typename before the fragment's fields
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // now write the fields
    TypenameWrapperAdapter21.b(writer, customScalarAdapters, value.seriesArticlesFragment)
  }
}
