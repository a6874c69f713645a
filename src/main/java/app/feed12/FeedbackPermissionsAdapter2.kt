/*
 * Reads and writes ReviewLocationFragment.Auth, which holds three Boolean flags. a loops over the
 * object's fields and stores each flag whose name matches RESPONSE_NAMES by position, stopping on
 * any other result. b delegates to write, which emits the flags in the same fixed order.
 */
package app.feed12


public object FeedbackPermissionsAdapter2 : n4.a_2<ReviewLocationFragment.Auth> {
  private val RESPONSE_NAMES: List<String> = listOf("can_feedback", "can_delete", "can_edit")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ReviewLocationFragment.Auth {
    var can_feedback: Boolean? = null
    var can_delete: Boolean? = null
    var can_edit: Boolean? = null
    while (true) {
      // The keys may arrive in any order. A repeated key overwrites the earlier value, since each
      // match just reassigns its variable.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> can_feedback = n4.b_2.f.a(reader, customScalarAdapters)
        1 -> can_delete = n4.b_2.f.a(reader, customScalarAdapters)
        2 -> can_edit = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each flag still null is passed by name to n4.f_2.a, checked in list order.
    if (can_feedback == null) {
      n4.f_2.a(reader, "can_feedback")
    }
    if (can_delete == null) {
      n4.f_2.a(reader, "can_delete")
    }
    if (can_edit == null) {
      n4.f_2.a(reader, "can_edit")
    }
    return ReviewLocationFragment.Auth(can_feedback = can_feedback, can_delete = can_delete, can_edit = can_edit)
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ReviewLocationFragment.Auth,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ReviewLocationFragment.Auth,
  ) {
    writer.p0("can_feedback")
    n4.b_2.f.b(writer, customScalarAdapters, value.can_feedback)
    writer.p0("can_delete")
    n4.b_2.f.b(writer, customScalarAdapters, value.can_delete)
    writer.p0("can_edit")
    n4.b_2.f.b(writer, customScalarAdapters, value.can_edit)
  }
}
