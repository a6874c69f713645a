/*
 * Decodes and encodes MeldeTraFragment.Business in two passes over one JSON object: a first pass
 * reads its own two keys, then, after a rewind, everything UserAdapter6 reads goes into
 * businessShortFragment.
 */
package app.feed12

import app.feed12.MeldeTraFragment.Business
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Reads MeldeTraFragment.Business. __typename is required, coupon_remaining may be null or absent, and the
 * remaining fields come from UserAdapter6 reading the same object.
 */
object CouponAdapter2 : Adapter<Business> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "coupon_remaining")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Business {
    var __typename: String? = null
    var coupon_remaining: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> coupon_remaining = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // The rewind just above needs a reader that can restart the current object, such as one
    // buffered by obj(true). UserAdapter6 runs before the __typename check, so its own failures
    // are reported first.
    val businessShortFragment = UserAdapter6.fromJson(reader, customScalarAdapters)
    // missingField throws, so no Business is ever built without a __typename.
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return Business(
      __typename = __typename,
      coupon_remaining = coupon_remaining,
      businessShortFragment = businessShortFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Business,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("coupon_remaining")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.coupon_remaining)

    // UserAdapter6 writes its fields into the same object right after coupon_remaining, so the
    // fragment's keys sit flat beside __typename rather than under a nested key.
    UserAdapter6.toJson(writer, customScalarAdapters, value.businessShortFragment)
  }
}
