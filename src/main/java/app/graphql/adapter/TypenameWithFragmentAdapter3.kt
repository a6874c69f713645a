/*
 * Reads and writes FollowPageSaveMutation.Follower: a __typename plus a user following summary
 * fragment that FollowingsAdapter reads and writes. Both a and b handle __typename first and the
 * fragment second.
 */
package app.graphql.adapter

import app.feed12.FollowingsAdapter
import app.graphql3.FollowPageSaveMutation

public object  TypenameWithFragmentAdapter3 : n4.a_2<FollowPageSaveMutation.Follower> {
  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      FollowPageSaveMutation.Follower {
    var __typename: String? = null

    while(true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment sees all of its fields.
    reader.m()
    // FollowingsAdapter reads after the rewind, so the loop above must finish first; a missing
    // __typename falls back to n4.f_2.a only once the fragment has been read.
    val fragment1 = FollowingsAdapter.a(reader, customScalarAdapters)
    return FollowPageSaveMutation.Follower(
      __typename = __typename ?: n4.f_2.a(reader, "__typename"),
      userFollowingSummaryFragment = fragment1
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FollowPageSaveMutation.Follower,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    FollowingsAdapter.b(writer, customScalarAdapters, value.userFollowingSummaryFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
