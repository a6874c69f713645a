/*
 * Builds and writes IAPProductsMeldeTraQuery.OtherQualify_extend_subscription, a polymorphic
 * object whose inline fragment on IapProductMeldeTraSubscription is filled only when the type
 * condition passes. read starts from a typename the caller already has and lets a __typename key
 * override it. It then uses TypeConditions.evaluate to decide whether to rewind and read the
 * fragment through TypenameMediaAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.graphql3.IAPProductsMeldeTraQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameConditionalAdapter {
  private val responseNames = listOf("__typename")

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): IAPProductsMeldeTraQuery.OtherQualify_extend_subscription {
    // Seeded from the caller's typename, so the object need not repeat __typename, and a
    // __typename key read below replaces it.
    var __typename: String? = typename
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    var onIapProductMeldeTraSubscription: IAPProductsMeldeTraQuery.OnIapProductMeldeTraSubscription? = null

    // Only read the inline fragment when the object's type matches it.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("IapProductMeldeTraSubscription"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The name loop above has already moved through this object's keys, so the reader goes back
      // before the fragment adapter reads it.
      reader.rewind()
      onIapProductMeldeTraSubscription = TypenameMediaAdapter.resolve(reader, customScalarAdapters)
    }

    return IAPProductsMeldeTraQuery.OtherQualify_extend_subscription(
        __typename = __typename!!,
        onIapProductMeldeTraSubscription = onIapProductMeldeTraSubscription
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IAPProductsMeldeTraQuery.OtherQualify_extend_subscription) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // A null fragment writes nothing beyond __typename, which matches a read where evaluate
    // returned false.
    if (value.onIapProductMeldeTraSubscription != null) {
      TypenameMediaAdapter.encode(writer, customScalarAdapters, value.onIapProductMeldeTraSubscription)
    }
  }
}
