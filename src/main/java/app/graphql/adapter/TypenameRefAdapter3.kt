/*
 * Converts the result of editing a sponsor purchase between JSON and its model. resolve reads
 * __typename, rewinds, and lets FeedItemTypenameAdapter2 read the full sponsor purchase fragment.
 * accept writes __typename, then the fragment's fields, into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.FeedItemTypenameAdapter2
import graphql3.SponsorPurchaseEditMutation
import r4.JsonReader
import r4.JsonWriter

/**
 * The edited sponsor purchase: sponsor_purchase_edit { __typename ...SponsorPurchaseFullFragment }, the fragment read
 * from the same object by FeedItemTypenameAdapter2.
 */
internal object TypenameRefAdapter3 : Resolver<SponsorPurchaseEditMutation.Sponsor_purchase_edit> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseEditMutation.Sponsor_purchase_edit {
    var __typename: String? = null
    while (true) {
      // Indexes other than 0 end the loop, leaving __typename null when the name never matched.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val sponsorPurchaseFullFragment = FeedItemTypenameAdapter2.resolve(reader, customScalarAdapters)
    // With __typename absent the object is not built; the field name goes to
    // CoroutineFailures.missingField after the fragment has already been read.
    return SponsorPurchaseEditMutation.Sponsor_purchase_edit(
      __typename = __typename ?: CoroutineFailures.missingField(reader, "__typename"),
      sponsorPurchaseFullFragment = sponsorPurchaseFullFragment,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseEditMutation.Sponsor_purchase_edit) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    FeedItemTypenameAdapter2.accept(writer, customScalarAdapters, value.sponsorPurchaseFullFragment)
  }
}
