package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

/**
 * Not an Adapter itself; read takes the __typename from the caller, and write is called directly.
 */
public object TypedIdAdapter {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  public fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String
  ): MeldeTraSubscriptionFragment.IapProductMeldeTraSubscriptionRenew_iap_product {
    // Starts as the caller's __typename; a "__typename" field in the object overrides it.
    var __typename: String = __typename
    var id: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment adapter reads the same object again from its start.
    reader.rewind()
    val onSubscriptionFragment = TypenameOtherFragmentAdapter.fromJson(reader, customScalarAdapters)
    id?.let idx@{ id__ ->
      return MeldeTraSubscriptionFragment.IapProductMeldeTraSubscriptionRenew_iap_product(__typename = __typename, id = id__,
          onIapProductMeldeTraSubscription = onSubscriptionFragment)
    }
    // Only "id" is required, since __typename always has a value.
    missingField(reader, "id")
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MeldeTraSubscriptionFragment.IapProductMeldeTraSubscriptionRenew_iap_product
  ) {

    // __typename and id are written before the fragment's fields, all in one object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    TypenameOtherFragmentAdapter.toJson(writer, customScalarAdapters,
        value.onIapProductMeldeTraSubscription)
  }
}
