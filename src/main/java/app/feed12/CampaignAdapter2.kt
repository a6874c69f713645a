package app.feed12

import app.adapter2.RawCodeAdapter2
import app.adapter2.RawStringAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter
import app.schema.DateType
import app.schema.SponsorPurchaseStatus
import app.schema.SponsorPurchaseStatusUser
import java.util.Calendar

/**
 * Reads and writes a sponsor purchase detail object one field at a time.
 */
public object CampaignAdapter2 : Resolver<SponsorPurchaseDetailFragment> {
  /**
   * A name's position in this list is the index that selectName returns and that resolve matches
   * on. Inserting or reordering a name means renumbering the branches to match.
   */
  internal val RESPONSE_NAMES: List<String> = listOf("id", "title", "status", "created_time",
      "status_user", "business", "auth", "summary", "budget_daily", "budget_lifetime", "start_time",
      "end_time", "cta", "sponsor", "target")

  public override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SponsorPurchaseDetailFragment {
    var id: String? = null
    var title: String? = null
    var status: SponsorPurchaseStatus? = null
    var created_time: Calendar? = null
    var status_user: SponsorPurchaseStatusUser? = null
    var business: SponsorPurchaseDetailFragment.Business? = null
    var auth: SponsorPurchaseDetailFragment.Auth? = null
    var summary: SponsorPurchaseDetailFragment.Summary? = null
    var budget_daily: Double? = null
    var budget_lifetime: Double? = null
    var start_time: Calendar? = null
    var end_time: Calendar? = null
    var cta: SponsorPurchaseDetailFragment.Cta? = null
    var sponsor: SponsorPurchaseDetailFragment.Sponsor? = null
    var target: SponsorPurchaseDetailFragment.Target? = null
    // Fields may arrive in any order. Any result outside 0 to 14 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> title = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> status = RawStringAdapter.resolve(reader, customScalarAdapters)
        // created_time uses the DateType adapter directly. start_time and end_time below are
        // wrapped in nullable so that a JSON null is kept as null.
        3 -> created_time = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader,
            customScalarAdapters)
        4 -> status_user = RawCodeAdapter2.resolve(reader, customScalarAdapters)
        5 -> business = Adapters.nonNull(IdAdapter2, false).resolve(reader, customScalarAdapters)
        6 -> auth = Adapters.nullable(Adapters.nonNull(PermissionsAdapter3, false)).resolve(reader,
            customScalarAdapters)
        7 -> summary = Adapters.nonNull(DeliveredAmountAdapter, false).resolve(reader,
            customScalarAdapters)
        8 -> budget_daily = Adapters.NullableDoubleAdapter.resolve(reader, customScalarAdapters)
        9 -> budget_lifetime = Adapters.NullableDoubleAdapter.resolve(reader, customScalarAdapters)
        10 -> start_time = Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader,
            customScalarAdapters)
        11 -> end_time = Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader,
            customScalarAdapters)
        12 -> cta = Adapters.nullable(Adapters.fragment(TypenameFragmentAdapter19, true)).resolve(reader,
            customScalarAdapters)
        13 -> sponsor = Adapters.nullable(Adapters.fragment(SponsorItemAdapter5, true)).resolve(reader,
            customScalarAdapters)
        14 -> target = Adapters.nullable(Adapters.fragment(TypedWrapperAdapter6, true)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only these seven fields are required. auth, both budgets, start_time, end_time, cta, sponsor
    // and target stay null when absent. The checks run in this order, so id is checked first.
    if (id == null) CoroutineFailures.fail(reader, "id")
    if (title == null) CoroutineFailures.fail(reader, "title")
    if (status == null) CoroutineFailures.fail(reader, "status")
    if (created_time == null) CoroutineFailures.fail(reader, "created_time")
    if (status_user == null) CoroutineFailures.fail(reader, "status_user")
    if (business == null) CoroutineFailures.fail(reader, "business")
    if (summary == null) CoroutineFailures.fail(reader, "summary")
    return SponsorPurchaseDetailFragment(
      id = id,
      title = title,
      status = status,
      created_time = created_time,
      status_user = status_user,
      business = business,
      auth = auth,
      summary = summary,
      budget_daily = budget_daily,
      budget_lifetime = budget_lifetime,
      start_time = start_time,
      end_time = end_time,
      cta = cta,
      sponsor = sponsor,
      target = target
    )
  }

  /**
   * Every field is written, null ones included, under the same names resolve expects, in the order
   * of RESPONSE_NAMES.
   */
  public override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SponsorPurchaseDetailFragment,
  ) {
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.name("title")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.title)
    writer.name("status")
    RawStringAdapter.write(writer, customScalarAdapters, value.status)
    writer.name("created_time")
    customScalarAdapters.adapterFor<Calendar>(DateType.type).write(writer, customScalarAdapters,
        value.created_time)
    writer.name("status_user")
    RawCodeAdapter2.write(writer, customScalarAdapters, value.status_user)
    writer.name("business")
    Adapters.nonNull(IdAdapter2, false).write(writer, customScalarAdapters, value.business)
    writer.name("auth")
    Adapters.nullable(Adapters.nonNull(PermissionsAdapter3, false)).write(writer,
        customScalarAdapters, value.auth)
    writer.name("summary")
    Adapters.nonNull(DeliveredAmountAdapter, false).write(writer, customScalarAdapters,
        value.summary)
    writer.name("budget_daily")
    Adapters.NullableDoubleAdapter.write(writer, customScalarAdapters, value.budget_daily)
    writer.name("budget_lifetime")
    Adapters.NullableDoubleAdapter.write(writer, customScalarAdapters, value.budget_lifetime)
    writer.name("start_time")
    Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).write(writer,
        customScalarAdapters, value.start_time)
    writer.name("end_time")
    Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).write(writer,
        customScalarAdapters, value.end_time)
    writer.name("cta")
    Adapters.nullable(Adapters.fragment(TypenameFragmentAdapter19, true)).write(writer,
        customScalarAdapters, value.cta)
    writer.name("sponsor")
    Adapters.nullable(Adapters.fragment(SponsorItemAdapter5, true)).write(writer,
        customScalarAdapters, value.sponsor)
    writer.name("target")
    Adapters.nullable(Adapters.fragment(TypedWrapperAdapter6, true)).write(writer,
        customScalarAdapters, value.target)
  }
}
