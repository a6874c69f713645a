/*
 * Serialises BusinessProfileWatcherQuery.Business, pairing the JSON __typename, stored in a Kotlin
 * field named typename, with a business profile fragment handled by ProfileFinanceAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ProfileFinanceAdapter
import app.graphql3.BusinessProfileWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Response adapter for BusinessProfileWatcherQuery.Business */
public object TypenameAdapter15 : Resolver<BusinessProfileWatcherQuery.Business> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BusinessProfileWatcherQuery.Business {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding returns the reader to the start of the object, so ProfileFinanceAdapter parses
    // every key, including the __typename the loop already consumed.
    reader.rewind()
    val businessProfileFragment = ProfileFinanceAdapter.resolve(reader, customScalarAdapters)

    // The JSON key "__typename" maps onto the Kotlin property typename, both here and in accept. A
    // missing key falls to CoroutineFailures.fail with the name "__typename".
    return BusinessProfileWatcherQuery.Business(
      typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      businessProfileFragment = businessProfileFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BusinessProfileWatcherQuery.Business,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    ProfileFinanceAdapter.write(writer, customScalarAdapters, value.businessProfileFragment)
  }
}
