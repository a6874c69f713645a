/*
 * Reads a TypenameFragment: the "__typename" string comes from its own field list, and the
 * itemDetails part is then read by ItemDetailsAdapter from the same reader. b writes __typename
 * first and lets ItemDetailsAdapter write its fields after it.
 */
package app.feed12

import app.query.TypenameFragment

internal object TypedFragmentAdapter2 : n4.a_2<TypenameFragment> {
  private val FIELD_NAMES = listOf<String>(
    "__typename"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      TypenameFragment {
    var `__typename`: String? = null

    while(true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> `__typename` = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // reader.m() comes right before ItemDetailsAdapter.a, which runs on every call with no type
    // check, unlike the type-checked branches of the entry adapters.
    reader.m()
    val itemDetailsFragment = ItemDetailsAdapter.a(reader, customScalarAdapters)

    // __typename is resolved only after the nested read and falls back to n4.f_2.a when it is
    // missing.
    return TypenameFragment(
      `__typename` = `__typename` ?: n4.f_2.a(reader, "__typename"),
      itemDetails = itemDetailsFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: TypenameFragment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters,
        value.`__typename`)
    ItemDetailsAdapter.b(writer, customScalarAdapters, value.itemDetails)
  }
}
