/*
 * Reads and writes a NotificationAgencyRequestFragment with one field, agency, through
 * ReferenceFragmentAdapter wrapped by n4.b_2.c(..., true); b just forwards to writeTo.
 */
package app.feed12

object AgencyAdapter : n4.a_2<NotificationAgencyRequestFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("agency")
  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: NotificationAgencyRequestFragment
  ): Unit = writeTo(writer, customScalarAdapters, value)

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationAgencyRequestFragment {
    var agency: NotificationAgencyRequestFragment.Agency? = null
    while (true) {
      // The loop repeats while reader.a1 returns 0 and stops on any other result, so a repeated
      // agency entry overwrites the earlier one.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> agency = n4.b_2.c(ReferenceFragmentAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no 0 result ever arrived, agency is still null and n4.f_2.a with the name "agency"
    // supplies the value instead.
    return NotificationAgencyRequestFragment(
      agency = if (agency == null) n4.f_2.a(reader, "agency") else agency
    )
  }

  fun writeTo(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: NotificationAgencyRequestFragment
  ) {
    writer.p0("agency")
    n4.b_2.c(ReferenceFragmentAdapter, true).b(writer, customScalarAdapters,
        value.agency)
  }
}
