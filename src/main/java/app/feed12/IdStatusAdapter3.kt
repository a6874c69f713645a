/*
 * Reads and writes PageFragment.Qualify_extend_subscription, a pair of id and status. Method a
 * collects both fields in whichever order the loop yields them. It then passes each missing one by
 * name to n4.f_2.a before building the object. Method b writes id first and then status, each
 * under its own name.
 */
package app.feed12

import app.adapter2.ImageUrlScalarAdapter
import app.schema.MeldeTraSubscriptionStatus

object IdStatusAdapter3 : n4.a_2<PageFragment.Qualify_extend_subscription> {

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      PageFragment.Qualify_extend_subscription {
    var id: String? = null
    var status: MeldeTraSubscriptionStatus? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        // ImageUrlScalarAdapter handles the status in both directions: a here, writeValue in b.
        1 -> status = ImageUrlScalarAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) n4.f_2.a(reader, "id")
    if (status == null) n4.f_2.a(reader, "status")
    return PageFragment.Qualify_extend_subscription(id, status)
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageFragment.Qualify_extend_subscription,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("status")
    ImageUrlScalarAdapter.writeValue(writer, customScalarAdapters, value.status)
  }

  private val RESPONSE_NAMES = listOf("id", "status")}
