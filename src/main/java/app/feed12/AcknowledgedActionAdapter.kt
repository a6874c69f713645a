/*
 * Converts a question's subscription state (id, action and two date fields) between a reader and a
 * writer. Reading asks reader.a1 for the index of each next field in FIELD_NAMES and fills the
 * matching local until a1 gives an index outside 0–3. It then passes any missing id or action to
 * n4.f_2.a. Both dates use the Calendar adapter looked up under DateType.type and wrapped by
 * n4.b_2.b. Writing, reached from b through writeValue, emits all four fields in a fixed order.
 */
package app.feed12

import app.adapter2.QuestionSubscribeActionAdapter
import app.schema.DateType
import app.schema.QuestionSubscribeAction
import java.util.Calendar

public object AcknowledgedActionAdapter :
  n4.a_2<QuestionTeaserWithSubscriptionFragment.Subscribe> {
  /**
   * List position is the index a1 returns and the when matches, so "acknowledged_time" is 2;
   * reordering this list without the branches mixes up fields.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "action",
    "acknowledged_time",
    "last_answered_time",
  )

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      QuestionTeaserWithSubscriptionFragment.Subscribe {
    var id: String? = null
    var action: QuestionSubscribeAction? = null
    var acknowledgedTime: Calendar? = null
    var lastAnsweredTime: Calendar? = null

    // Fields may arrive in any order and repeat; a repeated name simply overwrites the earlier
    // value.
    while (true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> action = QuestionSubscribeActionAdapter.a(reader, customScalarAdapters)
        2 -> acknowledgedTime = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
        3 -> lastAnsweredTime = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id and action are checked; either date may stay null if its field never appeared.
    if (id == null) n4.f_2.a(reader, "id")
    if (action == null) n4.f_2.a(reader, "action")
    return QuestionTeaserWithSubscriptionFragment.Subscribe(
      id = id,
      action = action,
      acknowledged_time = acknowledgedTime,
      last_answered_time = lastAnsweredTime
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: QuestionTeaserWithSubscriptionFragment.Subscribe,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: QuestionTeaserWithSubscriptionFragment.Subscribe,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("action")
    QuestionSubscribeActionAdapter.write(writer, customScalarAdapters, value.action)
    writer.p0("acknowledged_time")
    n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer,
        customScalarAdapters, value.acknowledged_time)
    writer.p0("last_answered_time")
    n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer,
        customScalarAdapters, value.last_answered_time)
  }
}
