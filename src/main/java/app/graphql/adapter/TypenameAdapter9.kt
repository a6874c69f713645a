/*
 * Builds the SponsorPurchaseCreateField of SponsorPurchaseCreateMutation from one JSON object that
 * is read twice. The first pass collects __typename; after a rewind, FeedItemTypenameAdapter2
 * reads the whole object again to fill the sponsor purchase fragment. On write, __typename and the
 * fragment's fields go into the same object, with no key of their own for the fragment.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import app.graphql3.SponsorPurchaseCreateMutation.SponsorPurchaseCreateField
import app.feed12.FeedItemTypenameAdapter2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

private val fieldNames = listOf<String>(
  "__typename",
)

public object TypenameAdapter9 : Adapter<SponsorPurchaseCreateField> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseCreateField {
    var typename: String? = null

      while (true) {
      // Only __typename is matched on this first pass; the fragment's keys are left for the second
      // pass.
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start.
    reader.rewind()
    // The fragment is parsed before __typename is checked below. This also needs a reader that can
    // rewind to the start of the object.
    val SponsorPurchaseFullFragment = FeedItemTypenameAdapter2.fromJson(reader, customScalarAdapters)

    if (typename == null) {
      fail(reader, "__typename")
    }

    return SponsorPurchaseCreateField(
        typename = typename,
        sponsorPurchaseFullFragment = SponsorPurchaseFullFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SponsorPurchaseCreateField
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No writer.name call comes before this one, so the fragment's keys are written straight into
    // the current object alongside __typename.
    FeedItemTypenameAdapter2.toJson(writer, customScalarAdapters, value.sponsorPurchaseFullFragment)
  }
}
