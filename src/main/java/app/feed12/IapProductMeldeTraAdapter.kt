/*
 * Handles the fallback shape of the iap_product fragment, which is a __typename plus an optional
 * IapProductMeldeTraSubscription part. readFragment tests the settled __typename against the type
 * condition, and only on a match does it rewind and let TypenameAdapter10 read the same object.
 * writeFragment writes __typename and then, when the part is set, that part's fields inline.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object IapProductMeldeTraAdapter {

  /**
   * __typename is the only name matched here, at index 0 of the loop below.
   */
  private val responseNames = AbstractQueueBase.of("__typename")

  public fun readFragment(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      inputTypename: String,
  ): MeldeTraSubscriptionFragment.OtherIap_product {
    // Begins with the caller's __typename. A __typename key in the object replaces it.
    var __typename: String? = inputTypename
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Tests "IapProductMeldeTraSubscription" against the include and exclude types. Without a
    // match, rewind is not called and onSubscription stays null.
    val onSubscription = if (TypeConditions.matches(
        TypeConditions.typeCondition("IapProductMeldeTraSubscription"), customScalarAdapters.includeTypes,
        __typename, customScalarAdapters.excludeTypes, null)) {
      // Needed because the typename loop has already advanced the reader, and TypenameAdapter10
      // reads the subscription part from the object's start.
      reader.rewind()
      TypenameAdapter10.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    return MeldeTraSubscriptionFragment.OtherIap_product(
      __typename = __typename,
      onIapProductMeldeTraSubscription = onSubscription,
    )
  }

  public fun writeFragment(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MeldeTraSubscriptionFragment.OtherIap_product,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // When the part is null, as readFragment leaves it after a failed type match, only __typename
    // is emitted and the output carries no subscription fields.
    if (value.onIapProductMeldeTraSubscription !== null) {
      TypenameAdapter10.toJson(writer, customScalarAdapters, value.onIapProductMeldeTraSubscription)
    }
  }
}
