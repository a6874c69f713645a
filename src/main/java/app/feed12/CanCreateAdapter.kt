/*
 * Turns the can_create field into UserPersonalInfoFragment.Auth and writes it back under that
 * name, passing the value through n4.b_2.f in both directions.
 */
package app.feed12

internal object CanCreateAdapter : n4.a_2<UserPersonalInfoFragment.Auth> {
  private val CAN_CREATE_NAMES = listOf("can_create")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      UserPersonalInfoFragment.Auth {
    var canCreate: Boolean? = null
    while (true) {
      // Index 0 is can_create's place in CAN_CREATE_NAMES; any other result ends the loop.
      when (reader.a1(CAN_CREATE_NAMES)) {
        0 -> canCreate = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (canCreate == null) {
      // reports the missing required field and throws
      n4.f_2.a(reader, "can_create")
    }
    return UserPersonalInfoFragment.Auth(
        canCreate = canCreate
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: UserPersonalInfoFragment.Auth
  ) {
    writer.p0("can_create")
    n4.b_2.f.b(writer, customScalarAdapters, value.canCreate)
  }
}
