/*
 * Converts the result of the user profile save mutation: __typename plus a
 * UserPersonalInfoFragment. The read side collects __typename, calls reader.m(), then resolves the
 * fragment through CurrentUserAdapter from the same reader. Only after that does it check that
 * __typename was present. The write side emits __typename, then calls CurrentUserAdapter.write on
 * the same writer.
 */
package app.graphql.adapter

import app.feed12.CurrentUserAdapter
import app.feed12.UserPersonalInfoFragment
import app.graphql3.CurrentUserSaveProfileMutation

internal object TypenameWrapperAdapter21 :
    n4.a_2<CurrentUserSaveProfileMutation.CurrentuserSaveProfile> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      CurrentUserSaveProfileMutation.CurrentuserSaveProfile {
    var typename: String? = null
    // This is assigned exactly once after the loop, on every path through the method.
    val userPersonalInfoFragment: UserPersonalInfoFragment
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.m()
    userPersonalInfoFragment = CurrentUserAdapter.resolve(reader, customScalarAdapters)
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return CurrentUserSaveProfileMutation.CurrentuserSaveProfile(
      typename = typename,
      userPersonalInfoFragment = userPersonalInfoFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: CurrentUserSaveProfileMutation.CurrentuserSaveProfile,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    // CurrentUserAdapter is called through write, unlike the toJson calls the other fragment
    // adapters here use.
    CurrentUserAdapter.write(writer, customScalarAdapters, value.userPersonalInfoFragment)
  }
}
