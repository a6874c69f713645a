/*
 * Converts DraftAllQuery.Data1 between JSON and the model. resolve reads __typename, rewinds, has
 * PageQueryAdapter parse the same object into seriesTeaserFragment, and then fails if __typename
 * was absent. writeValue writes __typename and then the fragment fields through writeQueryData.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.PageQueryAdapter
import app.graphql3.DraftAllQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes DraftAllQuery.Data1. It has the same shape as TypenameOnlyAdapter:
 * __typename plus a PageQueryAdapter fragment.
 */
object TypenameValueAdapter2 : Resolver<DraftAllQuery.Data1> {

  /**
   * Only __typename is selected by name; the fragment fields are read by PageQueryAdapter after
   * the rewind.
   */
  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraftAllQuery.Data1) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftAllQuery.Data1 {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding resets the reader to the start of the current object, so the fragment adapter sees
    // every field however far the loop has read.
    reader.rewind()
    val seriesTeaserFragment = PageQueryAdapter.resolve(reader, customScalarAdapters)

    if (_typename == null) reader.fail("__typename")
    return DraftAllQuery.Data1(_typename, seriesTeaserFragment)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraftAllQuery.Data1) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PageQueryAdapter.writeQueryData(writer, customScalarAdapters, value.seriesTeaserFragment)
  }
}
