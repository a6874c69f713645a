/*
 * Reads and writes UserProfileNavigationQuery.Diamond_dead_owner_transactions, whose only field,
 * range, is delegated to DataListAdapter12 wrapped with n4.b_2.c and false on both paths.
 */
package app.graphql.adapter

import app.graphql3.UserProfileNavigationQuery

public object  RangeAdapter29 : n4.a_2<UserProfileNavigationQuery.Diamond_dead_owner_transactions> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      UserProfileNavigationQuery.Diamond_dead_owner_transactions {
    var range0: UserProfileNavigationQuery.Range? = null

    while(true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range0 = n4.b_2.c(DataListAdapter12, false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no index 0 came up before the loop ended, range0 is still null and the field takes
    // n4.f_2.a(reader, "range") instead.
    return UserProfileNavigationQuery.Diamond_dead_owner_transactions(
      range = range0 ?: n4.f_2.a(reader, "range")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: UserProfileNavigationQuery.Diamond_dead_owner_transactions,
  ) {
    writer.p0("range")
    n4.b_2.c(DataListAdapter12, false).b(writer, customScalarAdapters, value.range)
  }

  private val RESPONSE_NAMES: List<String> = listOf("range")
}
