package app.feed12

import app.adapter2.ScalarAdapter08
import app.schema.DateType
import app.schema.QuestionSubscribeAction
import java.util.Calendar

public object AcknowledgedActionAdapter :
  n4.a_2<SubgraphQuestionTeaserWithSubscriptionFragment.Subscribe> {
  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "action",
    "acknowledged_time",
    "last_answered_time",
  )

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SubgraphQuestionTeaserWithSubscriptionFragment.Subscribe {
    var id: String? = null
    var action: QuestionSubscribeAction? = null
    var acknowledgedTime: Calendar? = null
    var lastAnsweredTime: Calendar? = null

    // Each index points into FIELD_NAMES, so reordering that list changes which variable a key
    // fills; any index outside 0..3 ends the loop.
    while (true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> action = ScalarAdapter08.a(reader, customScalarAdapters)
        // Both times use the adapter registered for DateType; only id and action are checked, so
        // absent times reach the constructor as null.
        2 -> acknowledgedTime = n4.b_2.b(customScalarAdapters.f(DateType.type)).a(reader, customScalarAdapters)
        3 -> lastAnsweredTime = n4.b_2.b(customScalarAdapters.f(DateType.type)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) n4.f_2.a(reader, "id")
    if (action == null) n4.f_2.a(reader, "action")
    return SubgraphQuestionTeaserWithSubscriptionFragment.Subscribe(
      id = id,
      action = action,
      acknowledgedTime = acknowledgedTime,
      lastAnsweredTime = lastAnsweredTime
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SubgraphQuestionTeaserWithSubscriptionFragment.Subscribe,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SubgraphQuestionTeaserWithSubscriptionFragment.Subscribe,
  ) {
    // All four keys are written in FIELD_NAMES order; the two time keys are emitted whether or not
    // their values are null.
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("action")
    ScalarAdapter08.write(writer, customScalarAdapters, value.action)
    writer.p0("acknowledged_time")
    n4.b_2.b(customScalarAdapters.f(DateType.type)).b(writer,
        customScalarAdapters, value.acknowledgedTime)
    writer.p0("last_answered_time")
    n4.b_2.b(customScalarAdapters.f(DateType.type)).b(writer,
        customScalarAdapters, value.lastAnsweredTime)
  }
}
