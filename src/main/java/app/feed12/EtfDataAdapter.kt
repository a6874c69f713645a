/*
 * Converts one security object between JSON and InvestSecurityStockFragment, covering twenty plain
 * keys and two fragment spreads. fromJson reads the keys in any order into locals. When the key
 * stream ends, it rewinds the reader to parse the spreads, checks the required keys and builds the
 * fragment. toJson writes the keys back in fieldNames order and then appends the spread fields to
 * the same object. Both methods look up the DateType and TzOffsetDescriptor scalar adapters
 * through customScalarAdapters, and neither one opens or closes the JSON object itself.
 */
package app.feed12

import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.schema.DateType
import app.schema.TzOffsetDescriptor
import app.util.AbstractQueueBase
import java.util.Calendar
import com.apollographql.apollo3.api.json.JsonReader

object EtfDataAdapter {

    /**
     * The position of each key is the index that selectName returns and that the when branches in
     * fromJson match. For example, "tz_offset" sits at index 18 and fills type. Inserting or
     * removing a key shifts every later index, so this list and the branches must change together.
     */
    private val fieldNames =
        AbstractQueueBase.of(
            "__typename",
            "id",
            "stat_target",
            "slug",
            "auth",
            "chart",
            "currency",
            "factsheet",
            "page",
            "unlock_expire",
            "share",
            "symbol",
            "name",
            "follow",
            "follow_count",
            "sentiment",
            "is_adr",
            "financials_updated_time",
            "tz_offset",
            "stat"
        )

    /**
     * The typename parameter seeds the local of the same name, and an explicit "__typename" key
     * read in branch 0 replaces it.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): InvestSecurityStockFragment {
        var typename: String? = typename
        var id: String? = null
        var ticker: String? = null
        var countryHq: String? = null
        var auth: Security.Auth? = null
        var chart: Security.Chart? = null
        var currency: String? = null
        var factsheet: Security.Factsheet? = null
        var page: Security.Page? = null
        var createdAt: Calendar? = null
        var share: Security.Share? = null
        var displayName: String? = null
        var name: String? = null
        var follow: Security.Follow? = null
        var rank: Int? = null
        var sentiment: Security.Sentiment? = null
        var is_adr: Boolean? = null
        var updatedAt: Calendar? = null
        var type: String? = null
        var stat: Security.Stat? = null
        var onInvestSecurityETF: Security.OnInvestSecurityETF? = null
        var onInvestSecurityStock: Security.OnInvestSecurityStock? = null
        // Every branch except else only assigns a local, so the loop is left only through the
        // return inside else or through an exception.
        while (true) {
            when (reader.selectName(fieldNames)) {
                // A key that appears twice overwrites the earlier value, so the last one wins.
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                2 -> ticker = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                3 -> countryHq = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                // auth, chart, factsheet, page, unlock_expire, share, follow and stat are read
                // through nullable(...) and cast to nullable types. None of them is checked after
                // the loop, so each stays null when its key is absent.
                4 -> auth = Adapters.nullable(Adapters.notNull(AuthAdapter)).resolve(reader, customScalarAdapters) as Security.Auth?
                5 -> chart = Adapters.nullable(Adapters.notNull(UrlAdapter2)).resolve(reader, customScalarAdapters) as Security.Chart?
                6 -> currency = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                7 -> factsheet = Adapters.nullable(Adapters.notNull(UrlAdapter5)).resolve(reader, customScalarAdapters) as Security.Factsheet?
                8 -> page = Adapters.nullable(Adapters.notNull(ProfileAdapter3)).resolve(reader, customScalarAdapters) as Security.Page?
                9 -> createdAt = Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader, customScalarAdapters) as Calendar?
                10 -> share = Adapters.nullable(Adapters.notNull(UrlAdapter11)).resolve(reader, customScalarAdapters) as Security.Share?
                11 -> displayName = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                12 -> name = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                13 -> follow = Adapters.nullable(Adapters.notNull(NotificationActionAdapter)).resolve(reader, customScalarAdapters) as Security.Follow?
                14 -> rank = Adapters.IntAdapter.resolve(reader, customScalarAdapters) as Int?
                15 -> sentiment = Adapters.notNull(BearishToBullishAdapter).resolve(reader, customScalarAdapters) as Security.Sentiment
                16 -> is_adr = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters) as Boolean
                // financials_updated_time uses the same DateType adapter as unlock_expire in
                // branch 9 but without the nullable wrapper, and the Calendar cast is non-null.
                17 -> updatedAt = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters) as Calendar
                // The tz_offset value is decoded as a String by whatever adapter
                // customScalarAdapters holds for TzOffsetDescriptor.descriptor.
                18 -> type = customScalarAdapters.adapterFor<String>(TzOffsetDescriptor.descriptor).resolve(reader, customScalarAdapters) as String
                19 -> stat = Adapters.nullable(Adapters.notNull(ImpressionClickAdapter3)).resolve(reader, customScalarAdapters) as Security.Stat?
                else -> {
                    // This branch runs once selectName returns an index outside 0..19; Apollo's
                    // reader returns -1 when the object has no more keys.
                    val localTypeName = typename
                    checkNotNull(localTypeName) { "__typename was not found" }
                    // Fragment spreads are parsed again from the start of the same object
                    if (TypeConditions.matches(TypeConditions.of("InvestSecurityETF"), customScalarAdapters.variables, localTypeName, customScalarAdapters.executionContext, null)) {
                        // The ETF spread is parsed only when TypeConditions.matches accepts
                        // localTypeName against the single type "InvestSecurityETF". Otherwise
                        // onInvestSecurityETF stays null.
                        reader.rewind()
                        onInvestSecurityETF = MarketInfoAdapter.resolve(reader, customScalarAdapters) as Security.OnInvestSecurityETF?
                    }
                    // This second rewind is needed because the ETF parse, when it ran, read past
                    // the object's keys. The stock spread is then parsed for every typename, so a
                    // matching object is read three times and any other object twice.
                    reader.rewind()
                    onInvestSecurityStock = MarketSummaryAdapter.resolve(reader, customScalarAdapters) as Security.OnInvestSecurityStock?
                    if (id == null) {
                        // The required checks run in this fixed order, and each names the JSON key
                        // rather than the local. For example, a missing ticker is reported as
                        // "stat_target" and a missing rank as "follow_count".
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
                        // This check comes before the rank unwrap below, so a missing follow_count
                        // is reported by name before the unwrap runs.
                        CoroutineFailures.fail(reader, "follow_count")
                    }
                    // rank and is_adr are unwrapped with !!. If fail returned normally, a missing
                    // value would surface as a NullPointerException.
                    val impressionCount = rank!!
                    if (sentiment == null) {
                        CoroutineFailures.fail(reader, "sentiment")
                    }
                    if (is_adr == null) {
                        CoroutineFailures.fail(reader, "is_adr")
                    }
                    // This shadows the nullable local, so the constructor receives a plain
                    // Boolean.
                    val is_adr = is_adr!!
                    if (updatedAt == null) {
                        CoroutineFailures.fail(reader, "financials_updated_time")
                    }
                    if (type == null) {
                        CoroutineFailures.fail(reader, "tz_offset")
                    }
                    // Constructor parameters carry the key-shaped names, which makes the mapping
                    // explicit: stat_target = ticker, impressionCount = rank, tz_offset = type.
                    return InvestSecurityStockFragment(
                        __typename = localTypeName,
                        id = id,
                        stat_target = ticker,
                        slug = countryHq,
                        auth = auth,
                        chart = chart,
                        currency = currency,
                        factsheet = factsheet,
                        page = page,
                        unlock_expire = createdAt,
                        share = share,
                        symbol = displayName,
                        name = name,
                        follow = follow,
                        impressionCount = impressionCount,
                        sentiment = sentiment,
                        is_adr = is_adr,
                        financials_updated_time = updatedAt,
                        tz_offset = type,
                        stat = stat,
                        onInvestSecurityETF = onInvestSecurityETF,
                        onInvestSecurityStock = onInvestSecurityStock!!
                    )
                }
            }
        }
    }

    /**
     * Keys are written in the same order as fieldNames, with each property mapped back to the key
     * it was read from. The spread fields follow "stat" in the same object, so the caller must
     * open the object before this call and close it afterwards.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityStockFragment) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
        writer.name("slug")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.slug)
        writer.name("auth")
        Adapters.nullable(Adapters.notNull(AuthAdapter)).accept(writer, customScalarAdapters, value.auth)
        writer.name("chart")
        Adapters.nullable(Adapters.notNull(UrlAdapter2)).accept(writer, customScalarAdapters, value.chart)
        writer.name("currency")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.currency)
        writer.name("factsheet")
        Adapters.nullable(Adapters.notNull(UrlAdapter5)).accept(writer, customScalarAdapters, value.factsheet)
        writer.name("page")
        Adapters.nullable(Adapters.notNull(ProfileAdapter3)).accept(writer, customScalarAdapters, value.page)
        writer.name("unlock_expire")
        Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).accept(writer, customScalarAdapters, value.unlock_expire)
        writer.name("share")
        Adapters.nullable(Adapters.notNull(UrlAdapter11)).accept(writer, customScalarAdapters, value.share)
        writer.name("symbol")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.symbol)
        writer.name("name")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.name)
        writer.name("follow")
        Adapters.nullable(Adapters.notNull(NotificationActionAdapter)).accept(writer, customScalarAdapters, value.follow)
        writer.name("follow_count")
        // impressionCount goes out under "follow_count", which mirrors branch 14 of fromJson,
        // where that key fills rank.
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.impressionCount)
        writer.name("sentiment")
        Adapters.notNull(BearishToBullishAdapter).accept(writer, customScalarAdapters, value.sentiment)
        writer.name("is_adr")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.is_adr)
        writer.name("financials_updated_time")
        customScalarAdapters.adapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.financials_updated_time)
        writer.name("tz_offset")
        customScalarAdapters.adapterFor<String>(TzOffsetDescriptor.descriptor).accept(writer, customScalarAdapters, value.tz_offset)
        writer.name("stat")
        Adapters.nullable(Adapters.notNull(ImpressionClickAdapter3)).accept(writer, customScalarAdapters, value.stat)
        // This mirrors fromJson: the ETF spread is written only when it was parsed.
        if (value.onInvestSecurityETF != null) {
            MarketInfoAdapter.accept(writer, customScalarAdapters, value.onInvestSecurityETF)
        }
        // The stock spread is always written, just as fromJson always parses it.
        MarketSummaryAdapter.write(writer, customScalarAdapters, value.onInvestSecurityStock)
    }
}
