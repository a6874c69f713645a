/*
 * Converts CurrentUserRecoverMutation.CurrentuserRecover. Method a reads __typename in a loop,
 * then calls reader.m() and builds userPersonalInfoFragment with CurrentUserAdapter from the same
 * reader. Method write emits __typename and passes the writer straight on to
 * CurrentUserAdapter.write, with no separate name for the fragment; b only forwards to it.
 */
package app.graphql.adapter

import app.feed12.CurrentUserAdapter
import app.graphql3.CurrentUserRecoverMutation

object TypenameFragmentAdapter30 : n4.a_2<CurrentUserRecoverMutation.CurrentuserRecover> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      CurrentUserRecoverMutation.CurrentuserRecover {
    var typename: String? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read only after the loop ends on a non-zero result from reader.a1.
    reader.m()
    val userPersonalInfoFragment = CurrentUserAdapter.a(reader, customScalarAdapters)
    // A typename left null falls back to n4.f_2.a(reader, "__typename"), which is reached only
    // after the fragment read.
    return CurrentUserRecoverMutation.CurrentuserRecover(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      userPersonalInfoFragment = userPersonalInfoFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: CurrentUserRecoverMutation.CurrentuserRecover
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: CurrentUserRecoverMutation.CurrentuserRecover
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    CurrentUserAdapter.write(writer, customScalarAdapters, value.userPersonalInfoFragment)
  }
}
