/*
 * Maps a UserPageFollowingsQuery.Range to and from its two fields. The a method reads the "before"
 * and "data" entries into locals and builds the Range from them. The b method emits the same two
 * names in the same order, handing each value to the same adapter chain the reading side uses.
 */
package app.graphql.adapter

import app.graphql3.UserPageFollowingsQuery

internal object BeforeDataAdapter14 : n4.a_2<UserPageFollowingsQuery.Range> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserPageFollowingsQuery.Range {
    var before: String? = null
    var data: List<UserPageFollowingsQuery.Data1>? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
        1 -> data = n4.b_2.a(n4.b_2.c(TypenameWithStatsAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only data gets this check, so before may stay null when its entry never appears.
    if (data == null) {
      n4.f_2.a(reader, "data")
    }

    return UserPageFollowingsQuery.Range(
        before = before,
        data = data
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserPageFollowingsQuery.Range) {
    writer.p0("before")
    n4.b_2.i.b(writer, customScalarAdapters, value.before)

    writer.p0("data")
    n4.b_2.a(n4.b_2.c(TypenameWithStatsAdapter, true)).d(writer, customScalarAdapters, value.data)
  }
}
