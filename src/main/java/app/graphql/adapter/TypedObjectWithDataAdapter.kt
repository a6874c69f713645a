/*
 * Reads and writes an agency business entry: a __typename string plus a fragment handled by
 * ProfileFinanceAdapter.
 */
package app.graphql.adapter

import app.feed12.ProfileFinanceAdapter
import app.graphql3.CurrentUserAgencyAdminBusinessesQuery.BusinessWithFragment

private val TYPENAME_FIELD_NAMES = listOf("__typename")

object TypedObjectWithDataAdapter : n4.a_2<BusinessWithFragment> {
  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
  ): BusinessWithFragment {
    var typename: String? = null
    while (true) {
      when (reader.a1(TYPENAME_FIELD_NAMES)) {
        0 -> {
          typename = n4.b_2.a.a(reader, customScalarAdapters)
          // After each __typename read, a1 is asked again, and any result other than 0 ends the
          // loop.
          continue
        }
        else -> break
      }
    }
    // Read the fragment fields from the start of the object.
    reader.m()
    // The fragment is read before the __typename null check, so n4.f_2.a for a missing __typename
    // runs only after this call returns.
    val businessProfileFragment = ProfileFinanceAdapter.resolve(reader, customScalarAdapters)
    return BusinessWithFragment(
      businessProfileFragment = businessProfileFragment,
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: BusinessWithFragment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // No key is written for the fragment, and ProfileFinanceAdapter.write follows straight after
    // the __typename value.
    ProfileFinanceAdapter.write(writer, customScalarAdapters, value.businessProfileFragment)
  }
}
