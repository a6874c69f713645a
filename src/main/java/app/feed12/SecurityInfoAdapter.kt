/*
 * Reads and writes InvestSecurityDetailFragment, a keyed object with 22 shared keys and two
 * type-dependent parts. read starts from a type name given by the caller and collects the keys
 * into nullable locals. Once an index outside the list arrives, it fills the ETF part through
 * MarketDetailsAdapter only when the n4.l_2.b test on the type name passes, and always fills the
 * stock part through StockAdapter. It then checks the required keys and returns. write emits the
 * 22 keys in list order, then the two parts, the ETF part only when present.
 */
package app.feed12
import app.feed12.Asset.Auth
import app.feed12.Asset.Chart
import app.feed12.Asset.Factsheet
import app.feed12.Asset.Follow
import app.feed12.Asset.OnInvestSecurityETF
import app.feed12.Asset.OnInvestSecurityStock
import app.feed12.Asset.Page
import app.feed12.Asset.Sentiment
import app.feed12.Asset.Stat

import app.schema.DateType
import app.schema.TzOffsetDescriptor
import java.util.Calendar

object SecurityInfoAdapter {
  /**
   * Branch numbers in read follow this list, and several locals carry names other than their keys.
   * Index 2 stat_target goes to ticker, 3 slug to countryHq, 7 disclaimer_brief to slug, 11
   * unlock_expire to createdAt, 13 symbol to displayName, 16 follow_count to rank, 19
   * financials_updated_time to updatedAt and 20 tz_offset to type.
   */
  private val RESPONSE_NAMES =
    listOf("__typename", "id", "stat_target", "slug", "auth", "chart", "currency", "disclaimer_brief", "disclaimer_legal", "factsheet", "page", "unlock_expire", "share", "symbol", "name", "follow", "follow_count", "sentiment", "is_adr", "financials_updated_time", "tz_offset", "stat")

  fun read(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): InvestSecurityDetailFragment {
    // Seeded with the caller's type name, so an object without a __typename key still has one. A
    // __typename entry at index 0 replaces it.
    var _typename: String? = typename
    var id: String? = null
    var ticker: String? = null
    var countryHq: String? = null
    var auth: Asset.Auth? = null
    var chart: Asset.Chart? = null
    var currency: String? = null
    var slug: String? = null
    var disclaimerLegal: String? = null
    var factsheet: Asset.Factsheet? = null
    var page: Asset.Page? = null
    var createdAt: Calendar? = null
    var share: Asset.Share? = null
    var displayName: String? = null
    var name: String? = null
    var follow: Asset.Follow? = null
    var rank: Int? = null
    var sentiment: Asset.Sentiment? = null
    var isAdr: Boolean? = null
    var updatedAt: Calendar? = null
    var type: String? = null
    var stat: Asset.Stat? = null
    var onInvestSecurityETF: Asset.OnInvestSecurityETF? = null
    var onInvestSecurityStock: Asset.OnInvestSecurityStock? = null
    while (true) {
      when (reader.a1(
        RESPONSE_NAMES
      )) {
        0 -> _typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> ticker = n4.b_2.a.a(reader, customScalarAdapters)
        3 -> countryHq = n4.b_2.a.a(reader, customScalarAdapters)
        4 -> auth = n4.b_2.b(n4.b_2.c(CanAnalyzeAdapter)).a(reader, customScalarAdapters)
        5 -> chart = n4.b_2.b(n4.b_2.c(UrlAdapter3)).a(reader, customScalarAdapters)
        6 -> currency = n4.b_2.a.a(reader, customScalarAdapters)
        7 -> slug = n4.b_2.i.a(reader, customScalarAdapters)
        8 -> disclaimerLegal = n4.b_2.i.a(reader, customScalarAdapters)
        9 -> factsheet = n4.b_2.b(n4.b_2.c(UrlAdapter6)).a(reader, customScalarAdapters)
        10 -> page = n4.b_2.b(n4.b_2.c(ProfileAdapter4)).a(reader, customScalarAdapters)
        // unlock_expire wraps the DateType adapter in n4.b_2.b, while financials_updated_time at
        // index 19 uses it bare. write repeats each choice.
        11 -> createdAt = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
        12 -> share = n4.b_2.b(n4.b_2.c(UrlAdapter12)).a(reader, customScalarAdapters)
        13 -> displayName = n4.b_2.a.a(reader, customScalarAdapters)
        14 -> name = n4.b_2.a.a(reader, customScalarAdapters)
        15 -> follow = n4.b_2.b(n4.b_2.c(NotificationActionAdapter2)).a(reader, customScalarAdapters)
        16 -> rank = n4.b_2.b.a(reader, customScalarAdapters)
        17 -> sentiment = n4.b_2.c(BearishToBullishAdapter2).a(reader, customScalarAdapters)
        18 -> isAdr = n4.b_2.f.a(reader, customScalarAdapters)
        19 -> updatedAt = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
        // tz_offset goes through customScalarAdapters.f with TzOffsetDescriptor.descriptor rather
        // than n4.b_2.a, and lands in type.
        20 -> type = customScalarAdapters.f<String>(TzOffsetDescriptor.descriptor).a(reader, customScalarAdapters)
        21 -> stat = n4.b_2.b(n4.b_2.c(ImpressionClickAdapter4)).a(reader, customScalarAdapters)
        else -> {
          // _typename starts from the non-null typename argument, so it is null here only if the
          // value read at index 0 was null. It must be checked before it is passed to n4.l_2.b.
          if (_typename == null) {
            throw IllegalStateException("__typename was not found")
          }
          // Each fragment is read again from the start of the buffered object
          if (n4.l_2.b(n4.l_2.e("InvestSecurityETF"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
            reader.m()
            onInvestSecurityETF = MarketDetailsAdapter.resolve(reader, customScalarAdapters)
          }
          // The stock part has no type test. StockAdapter.resolve runs for every object, after the
          // ETF part when that part is read.
          reader.m()
          onInvestSecurityStock = StockAdapter.resolve(reader, customScalarAdapters)
          // Eleven locals go to n4.f_2.a when null, each under its response key rather than its
          // local name. auth, chart, disclaimer_brief, disclaimer_legal, factsheet, page,
          // unlock_expire, share, follow and stat are not checked.
          if (id == null) {
            n4.f_2.a(reader, "id")
          }
          if (ticker == null) {
            n4.f_2.a(reader, "stat_target")
          }
          if (countryHq == null) {
            n4.f_2.a(reader, "slug")
          }
          if (currency == null) {
            n4.f_2.a(reader, "currency")
          }
          if (displayName == null) {
            n4.f_2.a(reader, "symbol")
          }
          if (name == null) {
            n4.f_2.a(reader, "name")
          }
          if (rank == null) {
            n4.f_2.a(reader, "follow_count")
          }
          if (sentiment == null) {
            n4.f_2.a(reader, "sentiment")
          }
          if (isAdr == null) {
            n4.f_2.a(reader, "is_adr")
          }
          if (updatedAt == null) {
            n4.f_2.a(reader, "financials_updated_time")
          }
          if (type == null) {
            n4.f_2.a(reader, "tz_offset")
          }
          return InvestSecurityDetailFragment(
            _typename,
            id,
            ticker,
            countryHq,
            auth,
            chart,
            currency,
            slug,
            disclaimerLegal,
            factsheet,
            page,
            createdAt,
            share,
            displayName,
            name,
            follow,
            rank,
            sentiment,
            isAdr,
            updatedAt,
            type,
            stat,
            onInvestSecurityETF,
            onInvestSecurityStock,
          )
        }
      }
    }
  }

  fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InvestSecurityDetailFragment) {
    writer.p0("__typename")
    // Each key is written from the property named after the local that read fills for it, for
    // example stat_target from value.ticker and slug from value.countryHq, matching the pairing in
    // read.
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.ticker)
    writer.p0("slug")
    n4.b_2.a.b(writer, customScalarAdapters, value.countryHq)
    writer.p0("auth")
    n4.b_2.b(n4.b_2.c(CanAnalyzeAdapter)).b(writer, customScalarAdapters, value.auth)
    writer.p0("chart")
    n4.b_2.b(n4.b_2.c(UrlAdapter3)).b(writer, customScalarAdapters, value.chart)
    writer.p0("currency")
    n4.b_2.a.b(writer, customScalarAdapters, value.currency)
    writer.p0("disclaimer_brief")
    n4.b_2.i.b(writer, customScalarAdapters, value.slug)
    writer.p0("disclaimer_legal")
    n4.b_2.i.b(writer, customScalarAdapters, value.disclaimerLegal)
    writer.p0("factsheet")
    n4.b_2.b(n4.b_2.c(UrlAdapter6)).b(writer, customScalarAdapters, value.factsheet)
    writer.p0("page")
    n4.b_2.b(n4.b_2.c(ProfileAdapter4)).b(writer, customScalarAdapters, value.page)
    writer.p0("unlock_expire")
    n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.createdAt)
    writer.p0("share")
    n4.b_2.b(n4.b_2.c(UrlAdapter12)).b(writer, customScalarAdapters, value.share)
    writer.p0("symbol")
    n4.b_2.a.b(writer, customScalarAdapters, value.displayName)
    writer.p0("name")
    n4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.p0("follow")
    n4.b_2.b(n4.b_2.c(NotificationActionAdapter2)).b(writer, customScalarAdapters, value.follow)
    writer.p0("follow_count")
    n4.b_2.b.b(writer, customScalarAdapters, value.rank)
    writer.p0("sentiment")
    n4.b_2.c(BearishToBullishAdapter2).b(writer, customScalarAdapters, value.sentiment)
    writer.p0("is_adr")
    n4.b_2.f.b(writer, customScalarAdapters, value.isAdr)
    writer.p0("financials_updated_time")
    customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.updatedAt)
    writer.p0("tz_offset")
    customScalarAdapters.f<String>(TzOffsetDescriptor.descriptor).b(writer, customScalarAdapters, value.type)
    writer.p0("stat")
    n4.b_2.b(n4.b_2.c(ImpressionClickAdapter4)).b(writer, customScalarAdapters, value.stat)
    // The ETF part is written only when present, matching read, which leaves it null when the
    // n4.l_2.b test fails. StockAdapter.write runs unconditionally, as StockAdapter.resolve does.
    if (value.onInvestSecurityETF != null) {
      MarketDetailsAdapter.write(writer, customScalarAdapters, value.onInvestSecurityETF)
    }
    StockAdapter.write(writer, customScalarAdapters, value.onInvestSecurityStock)
  }
}
