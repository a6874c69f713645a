/*
 * Reads and writes SponsorPurchaseQuery.Business, a __typename plus a business fragment handled by
 * ConfigDataAdapter. resolve collects __typename, rewinds the reader, and lets ConfigDataAdapter
 * parse the whole object again. write writes __typename and then hands the same object to
 * ConfigDataAdapter for the fragment's fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ConfigDataAdapter
import app.graphql3.SponsorPurchaseQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedValueAdapter2 : Resolver<SponsorPurchaseQuery.Business> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseQuery.Business
  ) = write(writer, customScalarAdapters, value)

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SponsorPurchaseQuery.Business {
    // Filled only when selectName matches "__typename". A missing __typename sends the build to
    // CoroutineFailures.fail with that name.
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Fragment fields are read from the same object
    reader.rewind()

    // Reads from the rewound position, so ConfigDataAdapter starts at the object's first name, not
    // after the names the loop consumed.
    val businessFragment = ConfigDataAdapter.resolve(reader, customScalarAdapters)

    return SponsorPurchaseQuery.Business(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      businessFragment = businessFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseQuery.Business
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // No name is written before this call; the fragment's fields follow __typename inside one JSON
    // object.
    ConfigDataAdapter.write(writer, customScalarAdapters, value.businessFragment)
  }

  private val RESPONSE_NAMES = AbstractQueueBase.single("__typename")
}
