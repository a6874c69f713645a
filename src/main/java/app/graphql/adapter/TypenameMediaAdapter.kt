/*
 * Reads a polymorphic subscription object in two passes over the same JSON. The first pass reads
 * only __typename; the second rewinds and reads the whole object through QualifyPricingAdapter.
 * Writing puts __typename first and lets the fragment adapter add its own fields to the same
 * object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.QualifyPricingAdapter
import app.graphql3.IAPProductsMeldeTraQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds OnIapProductMeldeTraSubscription from __typename and the fragment that
 * QualifyPricingAdapter reads out of the same object.
 */
internal object TypenameMediaAdapter : Resolver<IAPProductsMeldeTraQuery.OnIapProductMeldeTraSubscription> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IAPProductsMeldeTraQuery.OnIapProductMeldeTraSubscription {
    var typename: String? = null
    // The loop stops on the first selectName result other than 0, so this pass reads no field
    // other than __typename.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }
    // Rewinding returns the reader to the start of this object, so the fragment adapter sees every
    // field, __typename included.
    reader.rewind()
    val iapProductMeldeTraSubscriptionFragment = QualifyPricingAdapter.resolve(reader, customScalarAdapters)
    // The typename check comes after the fragment pass, so the fragment is parsed even when
    // __typename is missing.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return IAPProductsMeldeTraQuery.OnIapProductMeldeTraSubscription(
      typename,
      iapProductMeldeTraSubscriptionFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IAPProductsMeldeTraQuery.OnIapProductMeldeTraSubscription) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IAPProductsMeldeTraQuery.OnIapProductMeldeTraSubscription) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    QualifyPricingAdapter.toJson(writer, customScalarAdapters, value.iapProductMeldeTraSubscriptionFragment)
  }
}
