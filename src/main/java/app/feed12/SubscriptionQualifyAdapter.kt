/*
 * Dispatches an IapProductRef to one of two adapters based on its type name. resolve reads the
 * typename first and passes it along, so the chosen adapter does not need to read it again. accept
 * picks the adapter from the value's runtime subtype.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

public object SubscriptionQualifyAdapter : Resolver<MeldeTraSubscriptionFragment.IapProductRef>
    {
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MeldeTraSubscriptionFragment.IapProductRef {
    // readTypename takes the __typename from the current object and leaves the reader ready for
    // the selected adapter.
    val typename = reader.readTypename()

    // Only an exact match on this name is routed to CommentArticleDataAdapter. Every other
    // typename falls through to IapProductMeldeTraAdapter.readFragment.
    if (typename == "IapProductMeldeTraSubscription") {
      return CommentArticleDataAdapter.read(reader,
          customScalarAdapters, typename)
    }

    return IapProductMeldeTraAdapter.readFragment(reader, customScalarAdapters, typename)
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MeldeTraSubscriptionFragment.IapProductRef,
  ) {
    // The subtype checked here mirrors the typename branch in resolve.
    when (value) {
      is MeldeTraSubscriptionFragment.IapProductMeldeTraSubscriptionIap_product -> CommentArticleDataAdapter.write(writer, customScalarAdapters, value)
      is MeldeTraSubscriptionFragment.OtherIap_product ->
          IapProductMeldeTraAdapter.writeFragment(writer, customScalarAdapters, value)
    }
  }
}
