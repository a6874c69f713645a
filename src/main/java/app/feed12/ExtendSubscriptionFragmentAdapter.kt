/*
 * Reads and writes MeldeTraSubscriptionFragment.OtherRenew_iap_product from an object whose
 * __typename the caller passes in. After the plain fields are read, TypeConditions decides whether
 * that typename meets the IapProductMeldeTraSubscription condition. Only in that case is the
 * reader rewound so that TypenameOtherFragmentAdapter can read the object a second time. Writing
 * mirrors this: the plain fields come first, then the fragment when one is present.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ExtendSubscriptionFragmentAdapter {
  private val RESPONSE_NAMES = AbstractQueueBase.namesOf("__typename", "id")

  fun readFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): MeldeTraSubscriptionFragment.OtherRenew_iap_product {
    // The local starts from the passed-in typename, so it survives when the remaining keys have no
    // __typename, and a __typename key that is read replaces it.
    var typename: String? = typename
    var id: String? = null
    var onSubscription: MeldeTraSubscriptionFragment.OnIapProductMeldeTraSubscription1? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    checkNotNull(typename) { "__typename was not found" }
    // onSubscription is filled only when the typename satisfies the
    // IapProductMeldeTraSubscription condition; otherwise it stays null.
    if (TypeConditions.evaluate(TypeConditions.of("IapProductMeldeTraSubscription"), customScalarAdapters.adapters, typename,
            customScalarAdapters.typeNames, null)) {
      // Go back to the start of the object so the fragment adapter can read it too
      reader.rewind()
      // The typename is not re-checked here, so a successful condition check alone decides that
      // the fragment is read.
      onSubscription = TypenameOtherFragmentAdapter.resolve(reader, customScalarAdapters)
    }
    // id is required, but it is checked only after the optional fragment read, so the rewind and
    // the second pass have already run when fail is called.
    if (id == null) reader.fail("id")

    return MeldeTraSubscriptionFragment.OtherRenew_iap_product(typename, id, onSubscription)
  }

  fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraSubscriptionFragment.OtherRenew_iap_product) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    // When the fragment is null nothing more is written, so a non-matching typename produces only
    // __typename and id.
    value.onIapProductMeldeTraSubscription?.also {
      TypenameOtherFragmentAdapter.toJson(writer, customScalarAdapters, it)
    }
  }
}
