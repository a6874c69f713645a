/*
 * Reads and writes UserUserFollowingsQuery.UserFollowings, whose one field, range, is delegated to
 * CursorPageAdapter3 wrapped with n4.b_2.c and false for both reading and writing.
 */
package app.graphql.adapter

import app.graphql3.UserUserFollowingsQuery

public object ViewRangeAdapter : n4.a_2<UserUserFollowingsQuery.UserFollowings> {
  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      UserUserFollowingsQuery.UserFollowings {
    var range: UserUserFollowingsQuery.Range? = null

    while(true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.c(CursorPageAdapter3, false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A loop that never sees index 0 leaves range null, so the field falls back to
    // n4.f_2.a(reader, "range").
    return UserUserFollowingsQuery.UserFollowings(
      range = range ?: n4.f_2.a(reader, "range")
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: UserUserFollowingsQuery.UserFollowings,
  ) {
    writer.p0("range")
    n4.b_2.c(CursorPageAdapter3, false).b(writer, customScalarAdapters, value.range)
  }

  private val RESPONSE_NAMES: List<String> = listOf("range")
}
