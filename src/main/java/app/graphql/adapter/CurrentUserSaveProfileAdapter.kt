/*
 * Converts CurrentUserSaveProfileMutation.Data and its single "currentuser_save_profile" field.
 * Both directions run the field through TypenameWrapperAdapter21, wrapped first by n4.b_2.c with
 * true and then by n4.b_2.b. Method b only forwards to write.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserSaveProfileMutation

object CurrentUserSaveProfileAdapter :
    n4.a_2<CurrentUserSaveProfileMutation.Data> {
  private val RESPONSE_NAMES = listOf(
      "currentuser_save_profile"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      CurrentUserSaveProfileMutation.Data {
    var currentuserSaveProfile: CurrentUserSaveProfileMutation.CurrentuserSaveProfile? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> currentuserSaveProfile =
            n4.b_2.b(n4.b_2.c(TypenameWrapperAdapter21, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // No fallback is applied here, unlike in ArticlesAdapter6. When the loop never assigns the
    // field, Data simply receives null.
    return CurrentUserSaveProfileMutation.Data(
      currentuserSaveProfile = currentuserSaveProfile
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: CurrentUserSaveProfileMutation.Data
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: CurrentUserSaveProfileMutation.Data
  ) {
    writer.p0("currentuser_save_profile")
    // Keep this wrapper chain identical to the one in a, or writing and reading this field will no
    // longer go through the same adapters.
    n4.b_2.b(n4.b_2.c(TypenameWrapperAdapter21,
        true)).b(writer, customScalarAdapters, value.currentuserSaveProfile)
  }
}
