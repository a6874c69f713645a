/*
 * Reads and writes the business-register mutation field: a __typename string plus a fragment that
 * UserAdapter6 both reads and writes.
 */
package app.graphql.adapter

import app.feed12.UserAdapter6
import app.graphql3.CurrentBusinessRegisterMutation

private val TYPENAME_FIELD_NAMES = listOf("__typename")

/**
 * Reads the `__typename` field, then the fragment fields of the same object.
 */
object TypedObjectAdapter2 : n4.a_2<CurrentBusinessRegisterMutation.CurrentBusinessRegisterField> {
  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
  ): CurrentBusinessRegisterMutation.CurrentBusinessRegisterField {
    var typename: String? = null
    // The loop goes on while a1 returns 0, and a repeated __typename keeps the last value.
    while (reader.a1(TYPENAME_FIELD_NAMES) == 0) {
      typename = n4.b_2.a.a(reader, customScalarAdapters)
    }
    // m() has to stay between the typename loop and UserAdapter6.resolve, in the same order as the
    // other typename adapters here.
    reader.m()
    val businessShortFragment = UserAdapter6.resolve(reader, customScalarAdapters)

    return CurrentBusinessRegisterMutation.CurrentBusinessRegisterField(
      businessShortFragment = businessShortFragment,
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: CurrentBusinessRegisterMutation.CurrentBusinessRegisterField,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer,customScalarAdapters,value.__typename)
    // No p0 key comes before the fragment, so UserAdapter6 writes straight after the __typename
    // value.
    UserAdapter6.writeValue(writer,customScalarAdapters,value.businessShortFragment)
  }
}
