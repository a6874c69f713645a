/*
 * Converts a Profile2 in both directions: b emits the __typename key and then hands the remaining
 * fields to ProfileFieldsAdapter.b, while a scans for __typename and then lets
 * ProfileFieldsAdapter.a read the profile fields from the same object.
 */
package app.feed12

import app.feed12.UserFragment as ProfileData

object FragmentAdapter : n4.a_2<ProfileData.Profile2> {
  private val keyNames = listOf("__typename")

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ProfileData.Profile2) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    ProfileFieldsAdapter.b(writer, customScalarAdapters, value.userProfileFragment)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ProfileData.Profile2 {
    var typename: String? = null
    while (true) {
      // Index 0 is the only key in keyNames, so any other result ends the scan.
      when (reader.a1(keyNames)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back so the fragment adapter can read the same object
    reader.m()
    val userProfileFragment = ProfileFieldsAdapter.a(reader, customScalarAdapters)
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return ProfileData.Profile2(
      __typename = typename,
      userProfileFragment = userProfileFragment
    )
  }
}
