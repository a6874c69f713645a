/*
 * Maps a sponsor purchase detail between its JSON object and SponsorPurchaseDetailFragment in both
 * directions. resolve fills fifteen locals by matching names from RESPONSE_NAMES, checks the
 * required ones and builds the fragment, and accept writes all fifteen names in the same order.
 * Values pass through several kinds of adapter: plain strings and doubles, RawStringAdapter and
 * RawCodeAdapter2 for the status types, nested object adapters, and fragment adapters for cta,
 * sponsor and target. The three dates use the Calendar adapter that customScalarAdapters returns
 * for DateType.type, looked up at every use, so that registration decides how they are read and
 * written.
 */
package app.feed12

import app.adapter2.RawCodeAdapter2
import app.adapter2.RawStringAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import app.schema.SponsorPurchaseStatus
import app.schema.SponsorPurchaseStatusUser
import java.util.Calendar

public object CampaignAdapter2 : Resolver<SponsorPurchaseDetailFragment> {
  /**
   * The position of each name in this list is the index selectName returns, and each index is tied
   * to one when branch: "created_time" is 3, "start_time" is 10 and "target" is 14. The names
   * written by accept match these strings exactly.
   */
  internal val RESPONSE_NAMES: List<String> = listOf("id", "title", "status", "created_time",
      "status_user", "business", "auth", "summary", "budget_daily", "budget_lifetime", "start_time",
      "end_time", "cta", "sponsor", "target")

  public override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SponsorPurchaseDetailFragment {
    var id: String? = null
    var title: String? = null
    var status: SponsorPurchaseStatus? = null
    var createdTime: Calendar? = null
    var statusUser: SponsorPurchaseStatusUser? = null
    var business: SponsorPurchaseDetailFragment.Business? = null
    var auth: SponsorPurchaseDetailFragment.Auth? = null
    var summary: SponsorPurchaseDetailFragment.Summary? = null
    var budgetDaily: Double? = null
    var budgetLifetime: Double? = null
    var startTime: Calendar? = null
    var endTime: Calendar? = null
    var cta: SponsorPurchaseDetailFragment.Cta? = null
    var sponsor: SponsorPurchaseDetailFragment.Sponsor? = null
    var target: SponsorPurchaseDetailFragment.Target? = null
    // Fields may arrive in any order, and the loop ends on the first result outside 0 to 14.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> title = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> status = RawStringAdapter.resolve(reader, customScalarAdapters)
        // createdTime uses the DateType adapter directly. startTime and endTime below are
        // wrapped in nullable so that a JSON null is kept as null.
        3 -> createdTime = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader,
            customScalarAdapters)
        // status_user goes through RawCodeAdapter2, while status above uses RawStringAdapter.
        // accept uses the same two adapters.
        4 -> statusUser = RawCodeAdapter2.resolve(reader, customScalarAdapters)
        5 -> business = Adapters.nonNull(IdAdapter2, false).resolve(reader, customScalarAdapters)
        // auth wraps its object adapter in nullable, unlike business and summary, which are
        // required further down.
        6 -> auth = Adapters.nullable(Adapters.nonNull(PermissionsAdapter3, false)).resolve(reader,
            customScalarAdapters)
        7 -> summary = Adapters.nonNull(DeliveredAmountAdapter, false).resolve(reader,
            customScalarAdapters)
        // Neither budget is checked after the loop, so either one may stay null on its own.
        8 -> budgetDaily = Adapters.NullableDoubleAdapter.resolve(reader, customScalarAdapters)
        9 -> budgetLifetime = Adapters.NullableDoubleAdapter.resolve(reader, customScalarAdapters)
        10 -> startTime = Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader,
            customScalarAdapters)
        11 -> endTime = Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader,
            customScalarAdapters)
        // cta, sponsor and target pass true to Adapters.fragment, whereas the object adapters
        // above pass false to nonNull.
        12 -> cta = Adapters.nullable(Adapters.fragment(TypenameFragmentAdapter19, true)).resolve(reader,
            customScalarAdapters)
        13 -> sponsor = Adapters.nullable(Adapters.fragment(SponsorItemAdapter5, true)).resolve(reader,
            customScalarAdapters)
        14 -> target = Adapters.nullable(Adapters.fragment(TypedWrapperAdapter6, true)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only these seven fields are required. auth, both budgets, startTime, endTime, cta, sponsor
    // and target stay null when absent. The checks run in this order, so id is checked first.
    if (id == null) CoroutineFailures.fail(reader, "id")
    if (title == null) CoroutineFailures.fail(reader, "title")
    if (status == null) CoroutineFailures.fail(reader, "status")
    if (createdTime == null) CoroutineFailures.fail(reader, "created_time")
    if (statusUser == null) CoroutineFailures.fail(reader, "status_user")
    if (business == null) CoroutineFailures.fail(reader, "business")
    if (summary == null) CoroutineFailures.fail(reader, "summary")
    // Optional fields are passed through as they were read, so a response without target builds a
    // fragment whose target is null.
    return SponsorPurchaseDetailFragment(
      id = id,
      title = title,
      status = status,
      createdTime = createdTime,
      statusUser = statusUser,
      business = business,
      auth = auth,
      summary = summary,
      budgetDaily = budgetDaily,
      budgetLifetime = budgetLifetime,
      startTime = startTime,
      endTime = endTime,
      cta = cta,
      sponsor = sponsor,
      target = target
    )
  }

  /**
   * Writes in RESPONSE_NAMES order, so output fed back to resolve selects indices 0 through 14 in
   * sequence. Every name is written, including those whose value is null.
   */
  public override fun accept(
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
    // created_time is written with the bare Calendar adapter, matching resolve. start_time and
    // end_time below keep the nullable wrapper on both sides.
    customScalarAdapters.adapterFor<Calendar>(DateType.type).toJson(writer, customScalarAdapters,
        value.createdTime)
    writer.name("status_user")
    RawCodeAdapter2.write(writer, customScalarAdapters, value.statusUser)
    writer.name("business")
    Adapters.nonNull(IdAdapter2, false).write(writer, customScalarAdapters, value.business)
    writer.name("auth")
    Adapters.nullable(Adapters.nonNull(PermissionsAdapter3, false)).write(writer,
        customScalarAdapters, value.auth)
    writer.name("summary")
    Adapters.nonNull(DeliveredAmountAdapter, false).write(writer, customScalarAdapters,
        value.summary)
    writer.name("budget_daily")
    Adapters.NullableDoubleAdapter.write(writer, customScalarAdapters, value.budgetDaily)
    writer.name("budget_lifetime")
    Adapters.NullableDoubleAdapter.write(writer, customScalarAdapters, value.budgetLifetime)
    writer.name("start_time")
    Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).write(writer,
        customScalarAdapters, value.startTime)
    writer.name("end_time")
    Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).write(writer,
        customScalarAdapters, value.endTime)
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
