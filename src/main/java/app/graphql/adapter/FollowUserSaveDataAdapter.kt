/*
 * Converts FollowUserSaveMutation.Data to and from its follow_user_save field, whose value is
 * handled by FollowActionAdapter2 wrapped in n4.b_2.c and then in n4.b_2.b.
 */
package app.graphql.adapter

import app.graphql3.FollowUserSaveMutation

/**
 * An adapter for the [FollowUserSaveMutation.Data] object.
 */
object FollowUserSaveDataAdapter : n4.a_2<FollowUserSaveMutation.Data> {
  private val RESPONSE_NAMES = listOf("follow_user_save")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FollowUserSaveMutation.Data {
    var _followUserSave: FollowUserSaveMutation.FollowUserSaveFollow? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        // Method b builds the same wrapper chain, so both sides must wrap FollowActionAdapter2 in
        // the same way.
        0 -> _followUserSave = n4.b_2.b(n4.b_2.c(FollowActionAdapter2)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // There is no n4.f_2.a fallback here, so if follow_user_save never matched, followUserSave is
    // built as null.
    return FollowUserSaveMutation.Data(
        followUserSave = _followUserSave
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FollowUserSaveMutation.Data) {
    writer.p0("follow_user_save")
    n4.b_2.b(n4.b_2.c(FollowActionAdapter2)).b(writer, customScalarAdapters, value.followUserSave)
  }
}
