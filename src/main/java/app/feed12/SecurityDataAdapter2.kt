package app.feed12

import app.feed12.Security.*

import java.util.Calendar

/**
 * Reads and writes an InvestSecurityEtfFragment2. The data is twenty named fields, then an ETF
 * part that is always read, then a Stock part that is read only when the type name passes the
 * "InvestSecurityStock" check. read gathers fields in the order the reader yields them, checks the
 * type name, reads the nested parts and then reports any missing required field before building
 * the result. write emits the twenty keys in RESPONSE_NAMES order, then the ETF part, then the
 * Stock part only when it is present. The result type is the ETF fragment whatever the type name
 * is.
 */
object SecurityDataAdapter2 {
  /**
   * Each branch index in read is the position of its name here, from 0 for __typename to 19 for
   * stat. Inserting or reordering a name shifts every later branch.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename",
      "id", "stat_target", "slug", "auth", "chart", "currency", "factsheet", "page",
      "unlock_expire", "share", "symbol", "name", "follow", "follow_count", "sentiment", "is_adr",
      "financials_updated_time", "tz_offset", "stat")

  /**
   * The typename argument seeds the type name for callers that have already read it, and a
   * "__typename" entry in the object overrides it.
   */
  fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): InvestSecurityEtfFragment2 {
    var typename: String? = typename
    var id: String? = null
    var statTarget: String? = null
    var slug: String? = null
    var auth: Auth? = null
    var chart: Chart? = null
    var currency: String? = null
    var factsheet: Factsheet? = null
    var page: Page? = null
    var unlockExpire: Calendar? = null
    var share: Share? = null
    var symbol: String? = null
    var name: String? = null
    var follow: Follow? = null
    var followCount: Int? = null
    var sentiment: Sentiment? = null
    var isAdr: Boolean? = null
    var financialsUpdatedTime: Calendar? = null
    var tzOffset: String? = null
    var stat: Stat? = null
    // Each assignment keeps the last value seen for its field, and any index outside 0 to 19 ends
    // the loop.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> statTarget = n4.b_2.a.a(reader, customScalarAdapters)
        3 -> slug = n4.b_2.a.a(reader, customScalarAdapters)
        // auth, chart, factsheet, page, unlockExpire, share, follow and stat are never
        // null-checked below and may reach the result as null. Every other field is checked.
        4 -> auth = n4.b_2.b(n4.b_2.d(AuthAdapter, false, 1, null)).a(reader, customScalarAdapters)
        5 -> chart = n4.b_2.b(n4.b_2.d(UrlAdapter2, false, 1, null)).a(reader, customScalarAdapters)
        6 -> currency = n4.b_2.a.a(reader, customScalarAdapters)
        7 -> factsheet = n4.b_2.b(n4.b_2.d(UrlAdapter5, false, 1, null)).a(reader,
            customScalarAdapters)
        8 -> page = n4.b_2.b(n4.b_2.d(ProfileAdapter3, false, 1, null)).a(reader,
            customScalarAdapters)
        // Both date fields use the adapter keyed by DateType.type, but only unlockExpire is
        // wrapped in n4.b_2.b. The write side wraps them the same way, so change both sides
        // together.
        9 -> unlockExpire =
            n4.b_2.b(customScalarAdapters.f<Calendar>(app.schema.DateType.type)).a(reader,
            customScalarAdapters)
        10 -> share = n4.b_2.b(n4.b_2.d(app.feed12.UrlAdapter11, false, 1, null)).a(reader,
            customScalarAdapters)
        11 -> symbol = n4.b_2.a.a(reader, customScalarAdapters)
        12 -> name = n4.b_2.a.a(reader, customScalarAdapters)
        13 -> follow = n4.b_2.b(n4.b_2.d(NotificationActionAdapter, false, 1, null)).a(reader,
            customScalarAdapters)
        // followCount and isAdr use their own n4.b_2 members rather than the string adapter used
        // for the text fields.
        14 -> followCount = n4.b_2.b.a(reader, customScalarAdapters)
        // sentiment is the only object field whose adapter is not wrapped in n4.b_2.b, and it is
        // also required.
        15 -> sentiment = n4.b_2.d(app.feed12.BearishToBullishAdapter, false, 1, null).a(reader,
            customScalarAdapters)
        16 -> isAdr = n4.b_2.f.a(reader, customScalarAdapters)
        17 -> financialsUpdatedTime =
            customScalarAdapters.f<Calendar>(app.schema.DateType.type).a(reader,
            customScalarAdapters)
        // tzOffset comes through the custom scalar keyed by TzOffsetDescriptor.descriptor and is
        // held as a String.
        18 -> tzOffset =
            customScalarAdapters.f<String>(app.schema.TzOffsetDescriptor.descriptor).a(reader,
            customScalarAdapters)
        19 -> stat = n4.b_2.b(n4.b_2.d(ImpressionClickAdapter3, false, 1, null)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException if no type name is held, before any nested part is read.
    checkNotNull(typename) {
      "__typename was not found"
    }
    // The ETF part is read for every type name with no check, preceded by reader.m().
    reader.m()
    val onInvestSecurityETF = MarketInfoAdapter.a(reader, customScalarAdapters)

    var onInvestSecurityStock: OnInvestSecurityStock? = null
    // For a name that fails this check, onInvestSecurityStock stays null and reader.m() is
    // skipped.
    if (n4.l_2.b(n4.l_2.e("InvestSecurityStock"), customScalarAdapters.c, typename,
          customScalarAdapters.d, null)) {
      reader.m()
      onInvestSecurityStock = MarketSummaryAdapter.a(reader, customScalarAdapters)
    }
    // Required-field checks run only after both nested reads, so a missing field is reported after
    // the ETF and Stock parts are consumed. Eleven fields are required: id, statTarget, slug,
    // currency, symbol, name, followCount, sentiment, isAdr, financialsUpdatedTime and
    // tzOffset.
    if (id == null) {
      // Each report uses the response key, such as stat_target, rather than the property name.
      n4.f_2.a(reader, "id")
    }
    if (statTarget == null) {
      n4.f_2.a(reader, "stat_target")
    }
    if (slug == null) {
      n4.f_2.a(reader, "slug")
    }
    if (currency == null) {
      n4.f_2.a(reader, "currency")
    }
    if (symbol == null) {
      n4.f_2.a(reader, "symbol")
    }
    if (name == null) {
      n4.f_2.a(reader, "name")
    }
    if (followCount == null) {
      n4.f_2.a(reader, "follow_count")
    }
    if (sentiment == null) {
      n4.f_2.a(reader, "sentiment")
    }
    if (isAdr == null) {
      n4.f_2.a(reader, "is_adr")
    }
    if (financialsUpdatedTime == null) {
      n4.f_2.a(reader, "financials_updated_time")
    }
    if (tzOffset == null) {
      n4.f_2.a(reader, "tz_offset")
    }
    // Every field listed as required has gone through a missing-field check by this point.
    return InvestSecurityEtfFragment2(
          typename = typename,
          id = id,
          statTarget = statTarget,
          slug = slug,
          auth = auth,
          chart = chart,
          currency = currency,
          factsheet = factsheet,
          page = page,
          unlockExpire = unlockExpire,
          share = share,
          symbol = symbol,
          name = name,
          follow = follow,
          followCount = followCount,
          sentiment = sentiment,
          isAdr = isAdr,
          financialsUpdatedTime = financialsUpdatedTime,
          tzOffset = tzOffset,
          stat = stat,
          onInvestSecurityETF = onInvestSecurityETF,
          onInvestSecurityStock = onInvestSecurityStock,
        )
  }

  /**
   * Writes every key even when its value is null, so the output always holds all twenty names, and
   * each field's adapter handles the null case.
   */
  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: InvestSecurityEtfFragment2,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.statTarget)
    writer.p0("slug")
    n4.b_2.a.b(writer, customScalarAdapters, value.slug)
    writer.p0("auth")
    // Each object field is written through the same adapter chain that read uses for it, which
    // keeps the two sides in step.
    n4.b_2.b(n4.b_2.d(AuthAdapter, false, 1, null)).b(writer, customScalarAdapters, value.auth)
    writer.p0("chart")
    n4.b_2.b(n4.b_2.d(UrlAdapter2, false, 1, null)).b(writer, customScalarAdapters, value.chart)
    writer.p0("currency")
    n4.b_2.a.b(writer, customScalarAdapters, value.currency)
    writer.p0("factsheet")
    n4.b_2.b(n4.b_2.d(UrlAdapter5, false, 1, null)).b(writer, customScalarAdapters,
        value.factsheet)
    writer.p0("page")
    n4.b_2.b(n4.b_2.d(ProfileAdapter3, false, 1, null)).b(writer, customScalarAdapters,
        value.page)
    writer.p0("unlock_expire")
    n4.b_2.b(customScalarAdapters.f<Calendar>(app.schema.DateType.type)).b(writer,
        customScalarAdapters, value.unlockExpire)
    writer.p0("share")
    n4.b_2.b(n4.b_2.d(app.feed12.UrlAdapter11, false, 1, null)).b(writer, customScalarAdapters,
        value.share)
    writer.p0("symbol")
    n4.b_2.a.b(writer, customScalarAdapters, value.symbol)
    writer.p0("name")
    n4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.p0("follow")
    n4.b_2.b(n4.b_2.d(NotificationActionAdapter, false, 1, null)).b(writer, customScalarAdapters,
        value.follow)
    writer.p0("follow_count")
    n4.b_2.b.b(writer, customScalarAdapters, value.followCount)
    writer.p0("sentiment")
    // Written without the n4.b_2.b wrapper, matching the read of sentiment.
    n4.b_2.d(app.feed12.BearishToBullishAdapter, false, 1, null).b(writer, customScalarAdapters,
        value.sentiment)
    writer.p0("is_adr")
    n4.b_2.f.b(writer, customScalarAdapters, value.isAdr)
    writer.p0("financials_updated_time")
    // Unlike unlock_expire, this date is written through the bare DateType adapter, matching its
    // read.
    customScalarAdapters.f<Calendar>(app.schema.DateType.type).b(writer, customScalarAdapters,
        value.financialsUpdatedTime)
    writer.p0("tz_offset")
    customScalarAdapters.f<String>(app.schema.TzOffsetDescriptor.descriptor).b(writer,
        customScalarAdapters, value.tzOffset)
    writer.p0("stat")
    n4.b_2.b(n4.b_2.d(ImpressionClickAdapter3, false, 1, null)).b(writer, customScalarAdapters,
        value.stat)
    // The ETF part is always written after all twenty keys, through MarketInfoAdapter.accept.
    MarketInfoAdapter.accept(writer, customScalarAdapters, value.onInvestSecurityETF)
    // The Stock part is written only when present, mirroring the conditional read.
    if (value.onInvestSecurityStock != null) {
      MarketSummaryAdapter.write(writer, customScalarAdapters, value.onInvestSecurityStock)
    }
  }
}
