/*
 * Reads and writes OtherInvestSecurityDetailFragment, a security record with many scalar fields
 * and nested objects, each object handled by another adapter. read is called with a __typename
 * that is already known. It walks the object's keys by their position in RESPONSE_NAMES, then lets
 * MarketDetailsAdapter and StockAdapter fill the ETF and stock parts when their type conditions
 * pass, and checks the required fields last. write emits the same keys in the same order and then
 * appends whichever fragment parts are present. Date and time-offset scalars come from adapters
 * looked up in customScalarAdapters.
 */
package app.feed12

import app.feed12.Asset.*

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.schema.DateType
import app.schema.TzOffsetDescriptor
import java.util.Calendar
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SecurityPageAdapter {
  /**
   * Branch indexes in read match positions here. Several keys land in fields with other names:
   * stat_target becomes ticker, slug becomes countryHq, symbol becomes displayName, follow_count
   * becomes rank, financials_updated_time becomes updatedAt and tz_offset becomes type.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename", "id", "stat_target", "slug", "auth", "chart", "currency", "disclaimer_brief",
    "disclaimer_legal", "factsheet", "page", "unlock_expire", "share", "symbol", "name",
    "follow", "follow_count", "sentiment", "is_adr", "financials_updated_time", "tz_offset",
    "stat",
  )

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, `__typename`: String):
      OtherInvestSecurityDetailFragment {
    // Starts from the typename the caller has already read, and a __typename key met in the loop
    // replaces it.
    var var__typename: String? = `__typename`
    var id: String? = null
    var ticker: String? = null
    var countryHq: String? = null
    var auth: Auth? = null
    var chart: Chart? = null
    var currency: String? = null
    var disclaimer_brief: String? = null
    var disclaimer_legal: String? = null
    var factsheet: Factsheet? = null
    var page: Page? = null
    var unlock_expire: Calendar? = null
    var share: Share? = null
    var displayName: String? = null
    var name: String? = null
    var follow: Follow? = null
    var rank: Int? = null
    var sentiment: Sentiment? = null
    var is_adr: Boolean? = null
    var updatedAt: Calendar? = null
    var type: String? = null
    var stat: Stat? = null
    var onInvestSecurityETF: OnInvestSecurityETF? = null
    var onInvestSecurityStock: OnInvestSecurityStock? = null
    while(true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> var__typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> ticker = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        3 -> countryHq = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        4 -> auth = Adapters.b(Adapters.d(CanAnalyzeAdapter)).resolve(reader, customScalarAdapters)
        5 -> chart = Adapters.b(Adapters.d(UrlAdapter3)).resolve(reader, customScalarAdapters)
        6 -> currency = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        7 -> disclaimer_brief = Adapters.i.resolve(reader, customScalarAdapters)
        8 -> disclaimer_legal = Adapters.i.resolve(reader, customScalarAdapters)
        9 -> factsheet = Adapters.b(Adapters.d(UrlAdapter6)).resolve(reader, customScalarAdapters)
        10 -> page = Adapters.b(Adapters.d(ProfileAdapter4)).resolve(reader, customScalarAdapters)
        // unlock_expire wraps the DateType scalar adapter from customScalarAdapters in Adapters.b.
        // financials_updated_time uses that same adapter unwrapped and is required later.
        11 -> unlock_expire = Adapters.b(customScalarAdapters.f<Calendar>(DateType.type)).resolve(reader, customScalarAdapters)
        12 -> share = Adapters.b(Adapters.d(UrlAdapter12)).resolve(reader, customScalarAdapters)
        13 -> displayName = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        14 -> name = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        15 -> follow = Adapters.b(Adapters.d(NotificationActionAdapter2)).resolve(reader, customScalarAdapters)
        16 -> rank = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        // sentiment is the only object field not wrapped in Adapters.b, and it is checked as
        // required after the loop.
        17 -> sentiment = Adapters.d(BearishToBullishAdapter2).resolve(reader, customScalarAdapters)
        18 -> is_adr = Adapters.f.resolve(reader, customScalarAdapters)
        19 -> updatedAt = customScalarAdapters.f<Calendar>(DateType.type).resolve(reader, customScalarAdapters)
        // tz_offset is decoded by the scalar adapter registered for TzOffsetDescriptor and kept as
        // a String in type.
        20 -> type = customScalarAdapters.f<String>(TzOffsetDescriptor.descriptor).resolve(reader, customScalarAdapters)
        21 -> stat = Adapters.b(Adapters.d(ImpressionClickAdapter4)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If this is false, Kotlin's check throws IllegalStateException with this message before any
    // type condition is evaluated.
    check(var__typename != null) {
      "__typename was not found"
    }

    // Both checks depend on var__typename, so they must stay after the loop. When a check passes,
    // reader.m() is called before the fragment adapter reads. The two checks are separate ifs, so
    // neither one excludes the other, and one object can fill both fragment fields.
    if (TypeConditions.b(TypeConditions.e("InvestSecurityETF"), customScalarAdapters.c, var__typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onInvestSecurityETF = MarketDetailsAdapter.resolve(reader, customScalarAdapters)
    }

    if (TypeConditions.b(TypeConditions.e("InvestSecurityStock"), customScalarAdapters.c, var__typename,
        customScalarAdapters.d, null)) {
      reader.m()
      onInvestSecurityStock = StockAdapter.resolve(reader, customScalarAdapters)
    }

    // Required fields are checked only after the fragment adapters have run. Each failure names
    // the JSON key, not the Kotlin field, so a null ticker is reported as stat_target.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    if (ticker == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }

    if (countryHq == null) {
      CoroutineFailures.fail(reader, "slug")
    }

    if (currency == null) {
      CoroutineFailures.fail(reader, "currency")
    }

    if (displayName == null) {
      CoroutineFailures.fail(reader, "symbol")
    }

    if (name == null) {
      CoroutineFailures.fail(reader, "name")
    }

    if (rank == null) {
      CoroutineFailures.fail(reader, "follow_count")
    }

    if (sentiment == null) {
      CoroutineFailures.fail(reader, "sentiment")
    }

    if (is_adr == null) {
      CoroutineFailures.fail(reader, "is_adr")
    }

    if (updatedAt == null) {
      CoroutineFailures.fail(reader, "financials_updated_time")
    }

    if (type == null) {
      CoroutineFailures.fail(reader, "tz_offset")
    }

    // auth, chart, disclaimer_brief, disclaimer_legal, factsheet, page, unlock_expire, share,
    // follow and stat are never checked, so they may still be null here.
    return OtherInvestSecurityDetailFragment(
      __typename = var__typename,
      id = id,
      ticker = ticker,
      countryHq = countryHq,
      auth = auth,
      chart = chart,
      currency = currency,
      disclaimer_brief = disclaimer_brief,
      disclaimer_legal = disclaimer_legal,
      factsheet = factsheet,
      page = page,
      unlock_expire = unlock_expire,
      share = share,
      displayName = displayName,
      name = name,
      follow = follow,
      rank = rank,
      sentiment = sentiment,
      is_adr = is_adr,
      updatedAt = updatedAt,
      type = type,
      stat = stat,
      onInvestSecurityETF = onInvestSecurityETF,
      onInvestSecurityStock = onInvestSecurityStock
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OtherInvestSecurityDetailFragment)
      {
    // Keys go out in RESPONSE_NAMES order under their JSON names, so the renamed fields are
    // written back as stat_target, slug, symbol, follow_count, financials_updated_time and
    // tz_offset.
    writer.p0("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.ticker)
    writer.p0("slug")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.countryHq)
    writer.p0("auth")
    Adapters.b(Adapters.d(CanAnalyzeAdapter)).accept(writer, customScalarAdapters, value.auth)
    writer.p0("chart")
    Adapters.b(Adapters.d(UrlAdapter3)).accept(writer, customScalarAdapters, value.chart)
    writer.p0("currency")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.currency)
    writer.p0("disclaimer_brief")
    Adapters.i.accept(writer, customScalarAdapters, value.disclaimer_brief)
    writer.p0("disclaimer_legal")
    Adapters.i.accept(writer, customScalarAdapters, value.disclaimer_legal)
    writer.p0("factsheet")
    Adapters.b(Adapters.d(UrlAdapter6)).accept(writer, customScalarAdapters, value.factsheet)
    writer.p0("page")
    Adapters.b(Adapters.d(ProfileAdapter4)).accept(writer, customScalarAdapters, value.page)
    writer.p0("unlock_expire")
    Adapters.b(customScalarAdapters.f<Calendar>(DateType.type)).accept(writer, customScalarAdapters,
        value.unlock_expire)
    writer.p0("share")
    Adapters.b(Adapters.d(UrlAdapter12)).accept(writer, customScalarAdapters, value.share)
    writer.p0("symbol")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.displayName)
    writer.p0("name")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.name)
    writer.p0("follow")
    Adapters.b(Adapters.d(NotificationActionAdapter2)).accept(writer, customScalarAdapters,
        value.follow)
    writer.p0("follow_count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.rank)
    writer.p0("sentiment")
    Adapters.d(BearishToBullishAdapter2).accept(writer, customScalarAdapters,
        value.sentiment)
    writer.p0("is_adr")
    Adapters.f.accept(writer, customScalarAdapters, value.is_adr)
    writer.p0("financials_updated_time")
    customScalarAdapters.f<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.updatedAt)
    writer.p0("tz_offset")
    customScalarAdapters.f<String>(TzOffsetDescriptor.descriptor).accept(writer, customScalarAdapters,
        value.type)
    writer.p0("stat")
    Adapters.b(Adapters.d(ImpressionClickAdapter4)).accept(writer, customScalarAdapters,
        value.stat)
    // The fragment parts have no key of their own. When a part is present, its adapter writes into
    // the same writer right after stat, so a value that carries both parts emits both sets of
    // fields.
    val OnInvestSecurityETF = value.onInvestSecurityETF
    if (OnInvestSecurityETF != null) {
      MarketDetailsAdapter.write(writer, customScalarAdapters, OnInvestSecurityETF)
    }

    val OnInvestSecurityStock = value.onInvestSecurityStock
    if (OnInvestSecurityStock != null) {
      StockAdapter.write(writer, customScalarAdapters, OnInvestSecurityStock)
    }
  }
}
